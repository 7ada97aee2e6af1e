/*
 * Consumer that invokes the wrapped function as ComponentGameFilter for id 0 and as ResultHandler
 * for any other id, passing the event unchanged.
 */
package registration.form;

import app.casino.lobby.ComponentGameFilter;
import app.handlers.ResultHandler;

import kotlin.jvm.functions.Function1;

import rx.Consumer2;

public final class TwoTargetConsumer implements Consumer2 {

    public final int id;

    public final Function1 function;

    public TwoTargetConsumer(Function1 function, int id) {
        this.id = id;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                ((ComponentGameFilter) this.function).invoke(obj);
                return;
            // Every id except 0 lands here, so a ComponentGameFilter paired with id 1 throws
            // ClassCastException.
            default:
                ((ResultHandler) this.function).invoke(obj);
                return;
        }
    }
}
