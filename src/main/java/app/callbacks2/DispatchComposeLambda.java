/*
 * Stores only a kind tag and a changed value, then on invoke draws one of three composables that
 * take no other arguments: a cashier loading indicator, the referral sorting screen, or a medium
 * spacer. Each receives the Composer and the changed value with bit 1 set and mapped through
 * GeneralHelpers.spreadBits.
 */
package app.callbacks2;

import androidx.compose.runtime.Composer;

import app.di.providers2.GeneralHelpers;

import app.howitworks.HowItWorksLayouts;

import app.referral.ui.ReferralListKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchComposeLambda implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ int changed;

    /**
     * kind is the second constructor argument and changed the first.
     */
    public /* synthetic */ DispatchComposeLambda(int i, int i2) {
        this.kind = i2;
        this.changed = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Kind 0 and 1 pick the indicator and sorting screen; every other value draws the spacer.
        switch (i) {
            case 0:
                CashierScreenKt.LoadingIndicator(composer, GeneralHelpers.spreadBits(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ReferralListKt.SortingScreen(composer, GeneralHelpers.spreadBits(this.changed | 1));
                return Unit.INSTANCE;
            default:
                HowItWorksLayouts.SpacerMedium(composer, GeneralHelpers.spreadBits(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
