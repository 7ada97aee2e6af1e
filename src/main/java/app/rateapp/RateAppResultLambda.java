/*
 * No-argument callback that passes a fixed value to the block: RateAppEvents.Later for kind 0,
 * Boolean.FALSE for kind 1, and Action.Open for anything else.
 */
package app.rateapp;

import com.evdavio.feature.ratetheapp.ui.RateAppEvents;

import feature.myaccount.ui.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RateAppResultLambda implements Function0 {
    // Selects which value is passed to the block.
    public final int kind;
    public final Function1 block;

    public RateAppResultLambda(Function1 function1, int i) {
        this.kind = i;
        this.block = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.block.invoke(RateAppEvents.Later.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                // A block built with kind 1 receives a Boolean rather than an event object, so it
                // must accept that type.
                this.block.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.block.invoke(Action.Open.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
