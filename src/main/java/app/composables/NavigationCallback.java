/*
 * Zero-argument callback that passes one fixed event singleton, picked by variant, to the stored
 * handler and returns Unit.
 */
package app.composables;

import app.callbacks2.CashierEvent;
import app.signup.ui.SignupAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationCallback implements Function0 {
    // Selects which event invoke() sends.
    public final int variant;
    /**
     * Declared as Function1 over Object because, across variants, it receives a
     * SecuritySettingsEvent, a CashierEvent or a SignupAction. It must accept all three types if
     * variants are mixed for the same handler.
     */
    public final Function1 onEvent;

    public NavigationCallback(Function1 onEvent, int variant) {
        this.variant = variant;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Function1 onEvent = this.onEvent;
        // 0 opens active sessions, 1 sends CashierEvent.Idle, every other value sends
        // SignupAction.Back.
        switch (variant) {
            case 0:
                onEvent.invoke(SecuritySettingsEvent.OpenActiveSessions.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                onEvent.invoke(CashierEvent.Idle.INSTANCE);
                return Unit.INSTANCE;
            default:
                onEvent.invoke(SignupAction.Back.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
