/*
 * Draws a referral card from a stored modifier, card state and click callback when invoked with a
 * Composer, returning Unit.
 */
package app.referral.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


public final class ReferralStepContent implements Function2 {

    public final Modifier modifier;
    public final ReferralCardState step;
    public final Function0 onClick;
    public final int changedFlags;
    /**
     * Handed to ReferralCard as its last argument, after the converted flags, without passing
     * through spreadBits.
     */
    public final int stepIndex;

    public ReferralStepContent(Modifier modifier, ReferralCardState step, Function0 onClick, int changedFlags, int stepIndex) {
        this.modifier = modifier;
        this.step = step;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.stepIndex = stepIndex;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is forced on, so stored flags 8 become 9 before conversion.
        int safeChanged = GeneralHelpers.spreadBits(changedFlags | 1);
        ReferralComposablesKt.ReferralCard(modifier, step, onClick, composer, safeChanged, stepIndex);
        return Unit.INSTANCE;
    }
}
