/*
 * No-argument callback that passes RateAppEvents.Rate to the block for kind 0 and Action.Dismiss
 * for any other kind, then returns Unit.
 */
package app.rateapp;

import com.evdavio.feature.ratetheapp.ui.RateAppEvents;

import feature.myaccount.ui.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RateAppEventLambda implements Function0 {
    // Selects which event is dispatched to the block.
    public final int kind;
    public final Function1 block;

    /**
     * Block first, kind second; a kind of 1, -1 or 99 all dispatch Action.Dismiss.
     */
    public RateAppEventLambda(Function1 function1, int i) {
        this.kind = i;
        this.block = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.block.invoke(RateAppEvents.Rate.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.block.invoke(Action.Dismiss.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
