/*
 * Consumer that routes each event to the wrapped Function1 by id. Ids 0 and 1 invoke it as
 * SwitchFunction1 and id 2 as PortalStateFunction. Any other id hands the event and the function
 * to PushGatewayTimeoutService.invokeTimeoutCallback instead of calling it directly.
 */
package registration.form;

import com.evdavio.feature.obrevo.ui.viewmodels.PortalStateFunction;
import com.evdavio.feature.obrevo.ui.views.fragments.RealityCheckFragment;
import com.evdavio.pgate.data.services.PushGatewayTimeoutService;

import app.callbacks2.SwitchFunction1;

import kotlin.jvm.functions.Function1;

import rx.Consumer2;

public final class RouteEventConsumer implements Consumer2 {

    public final int id;

    public final Function1 function;

    public RouteEventConsumer(Function1 function, int id) {
        this.id = id;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function = this.function;
        switch (this.id) {
            case 0:
                ((SwitchFunction1) function).invoke(obj);
                return;
            case 1:
                // Reads the companion before invoking; the call itself is the same as for id 0.
                RealityCheckFragment.Companion companion = RealityCheckFragment.Companion;
                ((SwitchFunction1) function).invoke(obj);
                return;
            case 2:
                ((PortalStateFunction) function).invoke(obj);
                return;
            default:
                // No cast happens here; the event and the raw function are passed through as is.
                PushGatewayTimeoutService.invokeTimeoutCallback(obj, function);
                return;
        }
    }
}
