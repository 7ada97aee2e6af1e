/*
 * Holds one boolean and changed bits. When invoked, it re-calls FlagComposables.flagContent with
 * them and the given Composer, ignoring the second argument and returning Unit.
 */
package app.signup.ui;

import androidx.compose.runtime.Composer;

import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanContentLambda implements Function2
{
    public final boolean flag;
    public final int changedBits;

    public BooleanContentLambda(boolean flag, int changedBits)
    {
        this.flag = flag;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object revision)
    {
        Composer composer = (Composer) composerArg;
        // Sets bit 0 first, e.g. 2 becomes 3.
        int spread = GeneralHelpers.spreadBits(changedBits | 1);
        FlagComposables.flagContent(flag, composer, spread);
        Unit updated = Unit.INSTANCE;
        return updated;
    }
}
