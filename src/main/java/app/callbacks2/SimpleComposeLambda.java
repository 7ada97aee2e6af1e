/*
 * Replays the payment methods empty state with a new Composer, keeping only the changed value,
 * which gets bit 1 set and is mapped through GeneralHelpers.spreadBits.
 */
package app.callbacks2;

import androidx.compose.runtime.Composer;

import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SimpleComposeLambda implements Function2 {
    public final /* synthetic */ int changed;

    public /* synthetic */ SimpleComposeLambda(int i) {
        this.changed = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // A stored changed of 0 reaches emptyState as spreadBits(1), since the lowest bit is
        // always set first.
        PaymentMethodsComposables.emptyState(composer, GeneralHelpers.spreadBits(this.changed | 1));
        return Unit.INSTANCE;
    }
}
