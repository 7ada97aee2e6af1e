/*
 * Replays the cashier EmptyState composable with a new Composer, keeping only the changed value
 * between calls.
 */
package app.callbacks2;

import androidx.compose.runtime.Composer;

import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoaderComposeLambda implements Function2 {
    public final /* synthetic */ int changed;

    public /* synthetic */ LoaderComposeLambda(int i) {
        this.changed = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set before mapping, so a stored 0 is passed on as spreadBits(1).
        CashierScreenKt.EmptyState(composer, GeneralHelpers.spreadBits(this.changed | 1));
        return Unit.INSTANCE;
    }
}
