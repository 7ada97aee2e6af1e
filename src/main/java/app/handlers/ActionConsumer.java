/*
 * RxJava Consumer that routes each emitted value by the variant fixed at construction, treating
 * target as a different type per case. Variants 0, 1 and 3 pass the value to a CallbackDispatcher,
 * 2 ignores it and pushes NoAction into a FullJalvedorPresenter's actions, and any other variant
 * hands value and target to PushGatewayTimeoutService.handleTimeout.
 */
package app.handlers;

import jalvedor.action.NoAction;

import app.ui.callbacks2.CallbackDispatcher;

import com.evdavio.feature.jalvedor.ui.presenters.FullJalvedorPresenter;
import com.evdavio.pgate.data.services.PushGatewayTimeoutService;

public final class ActionConsumer implements io.reactivex.functions.Consumer {
    public final int variant;
    public final Object target;

    /**
     * The variant and target must agree, but nothing checks that here: a mismatched pair fails
     * with ClassCastException on the first accept.
     */
    public ActionConsumer(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                ((CallbackDispatcher) this.target).invoke(obj);
                return;
            case 1:
                ((CallbackDispatcher) this.target).invoke(obj);
                return;
            case 2:
                ((FullJalvedorPresenter) this.target).actions.onNext(NoAction.INSTANCE);
                return;
            case 3:
                ((CallbackDispatcher) this.target).invoke(obj);
                return;
            default:
                PushGatewayTimeoutService.handleTimeout(obj, (CallbackDispatcher) this.target);
                return;
        }
    }
}
