/*
 * Draws the status badge for a stored referral status when invoked with a Composer, returning
 * Unit.
 */
package app.referral.ui;

import androidx.compose.runtime.Composer;

import app.di.providers2.GeneralHelpers;

import com.evdavio.raf.v2.data.model.ReferralStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReferralStatusContent implements Function2 {

    public final ReferralStatus status;
    public final int changedFlags;

    public ReferralStatusContent(ReferralStatus status, int changedFlags) {
        this.status = status;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 of the stored flags is forced on before spreadBits.
        int safeChanged = GeneralHelpers.spreadBits(changedFlags | 1);
        ReferralComposablesKt.ReferralStatusBadge(status, composer, safeChanged);
        return Unit.INSTANCE;
    }
}
