package registration.form;

import app.actions.JalvedorPresenterFunction;
import app.ui.callbacks2.ActionHandler2;

import kotlin.jvm.functions.Function1;

import rx.Consumer2;

/**
 * Only id 1 uses JalvedorPresenterFunction. Id 0 and every other id cast to ActionHandler2. A
 * function of another type throws ClassCastException.
 */
public final class StateEventConsumer implements Consumer2 {

    public final int id;

    public final Function1 function;

    public StateEventConsumer(Function1 function, int id) {
        this.id = id;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                ((ActionHandler2) this.function).invoke(obj);
                return;
            case 1:
                ((JalvedorPresenterFunction) this.function).invoke(obj);
                return;
            default:
                ((ActionHandler2) this.function).invoke(obj);
                return;
        }
    }
}
