/*
 * Consumer that passes each event to the wrapped Function1, casting it by id. Ids 0 and 1 both use
 * ActionLambda2, 2 uses StateChangeFunction, 3 uses OffersEffectHandler, and any other id uses
 * DispatchingFunction. A function of the wrong type throws ClassCastException.
 */
package registration.form;

import com.evdavio.feature.obrevo.ui.viewmodels.StateChangeFunction;

import app.banner.compose.OffersEffectHandler;
import app.callbacks2.ActionLambda2;
import app.velderio.rows.DispatchingFunction;

import kotlin.jvm.functions.Function1;

import rx.Consumer2;

public final class MultiTargetConsumer implements Consumer2 {

    public final int id;

    public final Function1 function;

    public MultiTargetConsumer(Function1 function, int id) {
        this.id = id;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            // Ids 0 and 1 behave the same way.
            case 0:
                ((ActionLambda2) this.function).invoke(obj);
                return;
            case 1:
                ((ActionLambda2) this.function).invoke(obj);
                return;
            case 2:
                ((StateChangeFunction) this.function).invoke(obj);
                return;
            case 3:
                ((OffersEffectHandler) this.function).invoke(obj);
                return;
            // Reached by every id other than 0 to 3, negatives included.
            default:
                ((DispatchingFunction) this.function).invoke(obj);
                return;
        }
    }
}
