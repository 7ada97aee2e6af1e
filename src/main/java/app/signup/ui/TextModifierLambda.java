/*
 * Replays CountryFlag.countryFlag with a captured string and modifier, the given Composer, spread
 * changed bits and raw default bits, returning Unit.
 */
package app.signup.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextModifierLambda implements Function2
{
    public final String text;
    public final Modifier modifier;
    public final int changedBits;
    public final int defaultBits;

    /**
     * The constructor takes text before modifier, while countryFlag takes modifier first.
     */
    public TextModifierLambda(String textData, Modifier modifier, int changedBits, int defaultBits)
    {
        this.text = textData;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object revision)
    {
        Composer composer = (Composer) composerArg;
        int spread = GeneralHelpers.spreadBits(changedBits | 1);

        Modifier modifier = this.modifier;
        int defaultBits = this.defaultBits;
        String text = this.text;

        // Only changedBits go through spreadBits, with bit 0 forced on (2 becomes 3); defaultBits
        // pass as captured.
        CountryFlag.countryFlag(modifier, text, composer, spread, defaultBits);

        Unit updated = Unit.INSTANCE;
        return updated;
    }
}
