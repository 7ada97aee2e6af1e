/*
 * Holds only changed bits. When invoked, it calls PreviewScreens.previewFooter with the given
 * Composer and those bits after setting bit 0, e.g. 0 becomes 1; the second argument is ignored.
 */
package app.signup.ui;

import androidx.compose.runtime.Composer;

import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SimpleContentLambda implements Function2
{
    public final int changedBits;

    public SimpleContentLambda(int changedBits)
    {
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object revision)
    {
        Composer composer = (Composer) composerArg;
        int spread = GeneralHelpers.spreadBits(changedBits | 1);
        PreviewScreens.previewFooter(composer, spread);
        Unit updated = Unit.INSTANCE;
        return updated;
    }
}
