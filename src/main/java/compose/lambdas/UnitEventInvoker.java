/*
 * No-argument callback that sends one fixed singleton action into the wrapped Function1 and
 * returns Unit. id 0 sends ZoneActions.Action.Ready, and any other id sends the myaccount
 * Action.Dismiss.
 */
package compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.evdavio.feature.renbelor.zone.ui.presentation.ZoneActions;

import feature.myaccount.ui.Action;

public final class UnitEventInvoker implements Function0 {

    public final Function1 function;

    public final int id;

    public UnitEventInvoker(Function1 function, int id) {
        this.id = id;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                ZoneActions.Action.Ready ready = ZoneActions.Action.Ready.INSTANCE;
                this.function.invoke(ready);
                return Unit.INSTANCE;
            default:
                // The default branch covers every id except 0, negatives included.
                Action.Dismiss dismiss = Action.Dismiss.INSTANCE;
                this.function.invoke(dismiss);
                return Unit.INSTANCE;
        }
    }
}
