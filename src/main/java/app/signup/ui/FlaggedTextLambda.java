package app.signup.ui;

import androidx.compose.runtime.Composer;

import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlaggedTextLambda implements Function2
{
    public final boolean flag;
    public final String text;
    public final int changedBits;

    /**
     * The constructor takes changedBits, then text, then flag; iconLabel takes text and flag, then
     * the composer and the changed bits.
     */
    public FlaggedTextLambda(int changedBits, String text, boolean flag)
    {
        this.flag = flag;
        this.text = text;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object revision)
    {
        Composer composer = (Composer) composerArg;
        int spread = GeneralHelpers.spreadBits(changedBits | 1);
        InputFieldLayouts.iconLabel(text, flag, composer, spread);
        Unit updated = Unit.INSTANCE;
        return updated;
    }
}
