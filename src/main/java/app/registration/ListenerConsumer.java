/*
 * Forwards each value a Consumer2 receives to a stored Function1, using the integer type given at
 * construction to decide how the function is cast and called.
 */
package app.registration;

import registration.form.ResponseMapper;

import com.evdavio.feature.auth.ui.views.fragments.RegistrationFragment;
import com.evdavio.pgate.data.services.PushGatewayHistoryService;

import app.dispatch2.DispatchingFunction;
import app.account.presenters.ReferenceAdapter;
import app.reactive.Consumer2;

import kotlin.jvm.functions.Function1;

public final class ListenerConsumer implements Consumer2 {
    public final int type;
    public final Function1 function;

    public ListenerConsumer(Function1 function1, int i) {
        this.type = i;
        this.function = function1;
    }

    @Override // app.reactive.Consumer2
    public final void accept(Object obj) {
        // Types 0, 1 and every unlisted type invoke the function as a DispatchingFunction, type 2
        // as a ReferenceAdapter, and type 3 hands it with the value to
        // PushGatewayHistoryService.invokeAction; a function that doesn't match its type's cast
        // makes accept throw ClassCastException.
        switch (this.type) {
            case 0:
                RegistrationFragment.Companion companion = RegistrationFragment.Companion;
                ((DispatchingFunction) this.function).invoke(obj);
                return;
            case 1:
                ((DispatchingFunction) this.function).invoke(obj);
                return;
            case 2:
                ((ReferenceAdapter) this.function).invoke(obj);
                return;
            case 3:
                PushGatewayHistoryService.invokeAction((ResponseMapper) this.function, obj);
                return;
            default:
                ((DispatchingFunction) this.function).invoke(obj);
                return;
        }
    }
}
