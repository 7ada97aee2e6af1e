/*
 * Draws the referral progress composable from a stored modifier, enabled flag and progress value
 * when invoked with a Composer, returning Unit.
 */
package app.referral.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;

import com.evdavio.raf.v2.data.model.ReferralDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressContent implements Function2 {

    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Passed through as stored; this class does not read or transform it.
     */
    public final ReferralDetails.Progress progress;
    public final int changedFlags;

    public ProgressContent(Modifier modifier, boolean enabled, ReferralDetails.Progress progress, int changedFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.progress = progress;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is forced on, so stored flags 6 become 7 before spreadBits.
        int safeChanged = GeneralHelpers.spreadBits(changedFlags | 1);
        ReferralComposablesKt.ReferralProgress(modifier, enabled, progress, composer, safeChanged);
        return Unit.INSTANCE;
    }
}
