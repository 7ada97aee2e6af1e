/*
 * Draws the referral details shimmer placeholder for a stored modifier when invoked with a
 * Composer, returning Unit.
 */
package app.referral.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierContent implements Function2 {

    public final Modifier modifier;
    public final int changedFlags;

    public ModifierContent(Modifier modifier, int changedFlags) {
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set on the stored flags before spreadBits, so a stored value of 2 is converted
        // as 3.
        int safeChanged = GeneralHelpers.spreadBits(changedFlags | 1);
        ReferralComposablesKt.ReferralDetailsShimmer(modifier, composer, safeChanged);
        return Unit.INSTANCE;
    }
}
