/*
 * Consumer that invokes the wrapped function as SwitchingActionHandler for id 0 and as
 * PointerInputBlock for any other id, passing the event unchanged.
 */
package registration.form;

import app.handlers.PointerInputBlock;

import app.portal.SwitchingActionHandler;

import kotlin.jvm.functions.Function1;

import rx.Consumer2;

public final class ViewModelConsumer implements Consumer2 {

    public final int id;

    public final Function1 function;

    public ViewModelConsumer(Function1 function, int id) {
        this.id = id;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                ((SwitchingActionHandler) this.function).invoke(obj);
                return;
            // Every id except 0 lands here; a function of another type throws ClassCastException
            // at this cast.
            default:
                ((PointerInputBlock) this.function).invoke(obj);
                return;
        }
    }
}
