/*
 * A no-argument callback that passes one fixed event object to the wrapped Function1 and returns
 * Unit; the kind chosen at construction picks the event.
 */
package app.compose.lambdas2;

import com.evdavio.feature.renbelor.zone.ui.presentation.events.ZoneEvents;
import com.evdavio.feature.obrevo.ui.viewmodels.TimeOutEvent;

import feature.myaccount.ui.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventDispatchLambda implements Function0 {
    // Selects which event is dispatched to the block.
    public final int kind;
    /**
     * Called once per invoke; its return value is discarded.
     */
    public final Function1 block;

    public EventDispatchLambda(Function1 function1, int i) {
        this.kind = i;
        this.block = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.block.invoke(ZoneEvents.Continue.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.block.invoke(TimeOutEvent.Timeout.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.block.invoke(ZoneEvents.Back.INSTANCE);
                return Unit.INSTANCE;
            // Every kind outside 0 to 2, including negatives, sends Action.Back rather than
            // failing.
            default:
                this.block.invoke(Action.Back.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
