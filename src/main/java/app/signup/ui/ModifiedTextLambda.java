/*
 * Replays TextComposables.text with a captured modifier, string and two ints plus the supplied
 * Composer, ignoring the second argument and returning Unit.
 */
package app.signup.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifiedTextLambda implements Function2
{
    public final Modifier modifier;
    public final String text;
    /**
     * Filled from the constructor parameter textStyle, while secondInt comes from fontFamily; text
     * receives them in that order.
     */
    public final int firstInt;
    public final int secondInt;
    public final int changedBits;

    public ModifiedTextLambda(Modifier modifier, String textData, int textStyle, int fontFamily, int changedBits)
    {
        this.modifier = modifier;
        this.text = textData;
        this.firstInt = textStyle;
        this.secondInt = fontFamily;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object revision)
    {
        Composer composer = (Composer) composerArg;
        // Bit 0 is forced on, e.g. 12 becomes 13.
        int spread = GeneralHelpers.spreadBits(changedBits | 1);
        TextComposables.text(modifier, text, firstInt, secondInt, composer, spread);
        Unit updated = Unit.INSTANCE;
        return updated;
    }
}
