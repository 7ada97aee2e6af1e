/*
 * Draws one of three composables from three loosely typed stored values plus a callback, using the
 * Composer passed to invoke(). The variant fixed at construction decides how first, second, third
 * and callback are cast. The stored objects must match that variant, or a ClassCastException is
 * thrown.
 */
package app.banner.compose;

import androidx.compose.runtime.Composer;

import app.callbacks2.CashierDialogsKt;
import app.di.providers2.GeneralHelpers;
import buttons.OfferButton;
import removecode.RemoveCodeScreenKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TripleLambda implements Function2 {
    /**
     * Typed as plain Function. Variant 0 casts it to Function1 and the other variants to
     * Function0.
     */
    public final Function callback;
    public final int changedFlags;
    // Selects which composable invoke() forwards to.
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    public TripleLambda(Object first, Object second, Object third, Function callback, int changedFlags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = GeneralHelpers.spreadBits(this.changedFlags | 1);
                // OfferActions takes an OfferButton and three Function1 handlers, the last being
                // callback.
                OfferDetailsKt.OfferActions((OfferButton) this.first, (Function1) this.second, (Function1) this.third, (Function1) this.callback, composer, changed);
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                changed = GeneralHelpers.spreadBits(this.changedFlags | 1);
                String message = (String) this.third;
                Function0 onClose = (Function0) this.callback;
                // The three strings come from first, second and third in that order, with callback
                // as the close handler.
                CashierDialogsKt.CashierMessageDialog((String) this.first, (String) this.second, message, onClose, composer, changed);
                return Unit.INSTANCE;
            default:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                changed = GeneralHelpers.spreadBits(this.changedFlags | 1);
                // Here third is a Function0 rather than a String, passed alongside the Function0
                // callback.
                RemoveCodeScreenKt.RemoveCodeForm((String) this.first, (String) this.second, (Function0) this.third, (Function0) this.callback, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
