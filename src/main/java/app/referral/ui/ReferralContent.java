/*
 * Draws one expandable referral row with a stored modifier, referral and enabled flag when invoked
 * with a Composer, returning Unit.
 */
package app.referral.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;

import com.evdavio.raf.v2.data.model.Referral;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReferralContent implements Function2 {

    public final Modifier modifier;
    public final Referral referral;
    public final boolean enabled;
    public final int changedFlags;

    public ReferralContent(Modifier modifier, Referral referral, boolean enabled, int changedFlags) {
        this.modifier = modifier;
        this.referral = referral;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is forced on, so stored flags 0 are converted as 1.
        int safeChanged = GeneralHelpers.spreadBits(changedFlags | 1);
        ReferralComposablesKt.ReferralExpandRow(modifier, referral, enabled, composer, safeChanged);
        return Unit.INSTANCE;
    }
}
