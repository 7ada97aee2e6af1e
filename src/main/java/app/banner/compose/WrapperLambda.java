/*
 * Redraws one of two composables with the Composer passed to invoke(). Variant 0 casts the stored
 * argument to OfferHeaderState for OfferDetailsKt.OfferHeader. Any other variant casts it to
 * Function0 for SignUpScreenKt.renderButtonRow.
 */
package app.banner.compose;

import androidx.compose.runtime.Composer;

import app.di.providers2.GeneralHelpers;
import offersui.OfferHeaderState;
import app.signup.ui.SignUpScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WrapperLambda implements Function2 {
    public final Object arg;
    public final int changedFlags;
    // Selects which composable invoke() forwards to.
    public final int variant;

    public WrapperLambda(int changedFlags, int variant, Object arg) {
        this.variant = variant;
        this.arg = arg;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                // Both branches pass spreadBits of changedFlags with bit 0 set, so a stored 0
                // enters as 1.
                int changed = GeneralHelpers.spreadBits(this.changedFlags | 1);
                OfferDetailsKt.OfferHeader((OfferHeaderState) this.arg, composer, changed);
                return Unit.INSTANCE;
            default:
                SignUpScreenKt.renderButtonRow((Function0) this.arg, composer, GeneralHelpers.spreadBits(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
