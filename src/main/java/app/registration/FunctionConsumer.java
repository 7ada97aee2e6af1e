/*
 * Adapts several kinds of Function1 handler to the Consumer2 interface, using the integer type
 * fixed at construction to choose how the stored function is cast before it is invoked with each
 * accepted value.
 */
package app.registration;

import com.evdavio.feature.auth.ui.views.fragments.RegistrationFragment;

import app.actions.JalvedorDismissFunction;
import app.actions.JalvedorTakeDecreasedFunction;
import rx.Consumer2;
import ctc.components.ActionInvoker;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements Consumer2 {
    public final int type;
    public final Function1 function;

    public FunctionConsumer(Function1 function1, int i) {
        this.type = i;
        this.function = function1;
    }

    @Override // app.reactive.Consumer2
    public final void accept(Object obj) {
        // Types 0 to 3 each select a cast, and any other type falls back to ActionInvoker as type
        // 1 does, so the function passed in must match its type's cast or accept throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                RegistrationFragment.Companion companion = RegistrationFragment.Companion;
                ((RegistrationEventHandler) this.function).invoke(obj);
                return;
            case 1:
                ((ActionInvoker) this.function).invoke(obj);
                return;
            case 2:
                ((JalvedorDismissFunction) this.function).invoke(obj);
                return;
            case 3:
                ((JalvedorTakeDecreasedFunction) this.function).invoke(obj);
                return;
            default:
                ((ActionInvoker) this.function).invoke(obj);
                return;
        }
    }
}
