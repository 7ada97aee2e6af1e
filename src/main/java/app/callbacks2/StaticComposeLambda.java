/*
 * Replays the payment methods loading indicator with a new Composer, keeping only the changed
 * value, which gets bit 1 set and is mapped through GeneralHelpers.spreadBits.
 */
package app.callbacks2;

import androidx.compose.runtime.Composer;

import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StaticComposeLambda implements Function2 {
    public final /* synthetic */ int changed;

    public /* synthetic */ StaticComposeLambda(int i) {
        this.changed = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // A stored changed of 6 reaches loadingIndicator as spreadBits(7).
        PaymentMethodsComposables.loadingIndicator(composer, GeneralHelpers.spreadBits(this.changed | 1));
        return Unit.INSTANCE;
    }
}
