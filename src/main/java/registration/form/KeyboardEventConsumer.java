/*
 * Consumer that passes each event to the wrapped Function1, casting it to a type chosen by id. Id
 * 0 is ButtonHolderUpdateFunction, 1 is DispatchFunction, 2 is SowEventFunction, and any other id
 * is ActionDispatcher. A function of another type throws ClassCastException.
 */
package registration.form;

import com.evdavio.feature.jalvedor.ui.view.NumericKeyboardView;
import com.evdavio.feature.sow.ui.SowEventFunction;

import app.callbacks2.ActionDispatcher;
import app.ui.callbacks2.DispatchFunction;

import kotlin.jvm.functions.Function1;

import rx.Consumer2;

public final class KeyboardEventConsumer implements Consumer2 {

    public final int id;

    public final Function1 function;

    public KeyboardEventConsumer(Function1 function, int id) {
        this.id = id;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function = this.function;
        switch (this.id) {
            case 0:
                ((ButtonHolderUpdateFunction) function).invoke(obj);
                return;
            case 1:
                ((DispatchFunction) function).invoke(obj);
                return;
            case 2:
                int initialValue = NumericKeyboardView.INITIAL_VALUE;
                ((SowEventFunction) function).invoke(obj);
                return;
            // Covers id 3 and every other unmatched value, negatives included.
            default:
                ((ActionDispatcher) function).invoke(obj);
                return;
        }
    }
}
