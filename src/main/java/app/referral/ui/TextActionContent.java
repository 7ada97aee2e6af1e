/*
 * Draws the expandable terms section from a stored modifier, text and click callback when invoked
 * with a Composer, returning Unit.
 */
package app.referral.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextActionContent implements Function2 {

    public final Modifier modifier;
    public final String text;
    public final Function0 onClick;
    public final int changedFlags;

    public TextActionContent(Modifier modifier, String text, Function0 onClick, int changedFlags) {
        this.modifier = modifier;
        this.text = text;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is forced on, so stored flags 0 are converted as 1.
        int safeChanged = GeneralHelpers.spreadBits(changedFlags | 1);
        RafScreenKt.ExpandableTerms(modifier, text, onClick, composer, safeChanged);
        return Unit.INSTANCE;
    }
}
