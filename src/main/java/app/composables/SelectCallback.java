/*
 * Zero-argument callback that sends a fixed event singleton to the stored handler and returns
 * Unit. Variant 0 sends SecuritySettingsEvent.UnlockBiometric, and any other variant sends
 * CashierEvent.Idle, the same event NavigationCallback sends for variant 1.
 */
package app.composables;

import app.callbacks2.CashierEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectCallback implements Function0 {
    // Selects which event invoke() sends.
    public final int variant;
    public final Function1 onEvent;

    public SelectCallback(Function1 onEvent, int variant) {
        this.variant = variant;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Function1 onEvent = this.onEvent;
        switch (variant) {
            case 0:
                onEvent.invoke(SecuritySettingsEvent.UnlockBiometric.INSTANCE);
                return Unit.INSTANCE;
            default:
                onEvent.invoke(CashierEvent.Idle.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
