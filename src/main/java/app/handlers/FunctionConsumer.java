/*
 * RxJava Consumer that wraps a Kotlin Function1 whose concrete type depends on variant: 0 and 2
 * expect a HandlerFunction, 1 a MultiFunctionMapper and any other value a StateReceiver. Each case
 * casts the function and invokes it with the emitted value.
 */
package app.handlers;

import com.evdavio.feature.casino.ui.mvi.category.CasinoCategoryFragment;

import kotlin.jvm.functions.Function1;

import app.casino.lobby.MultiFunctionMapper;

import app.ui.binding2.StateReceiver;

public final class FunctionConsumer implements io.reactivex.functions.Consumer {
    public final int variant;
    public final Function1 function;

    /**
     * The function is stored as a plain Function1 and cast only in accept, so a mismatched variant
     * fails when the first value arrives.
     */
    public FunctionConsumer(Function1 function1, int i) {
        this.variant = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function = this.function;
        switch (this.variant) {
            case 0:
                ((HandlerFunction) function).invoke(obj);
                return;
            case 1:
                ((MultiFunctionMapper) function).invoke(obj);
                return;
            case 2:
                ((HandlerFunction) function).invoke(obj);
                return;
            default:
                CasinoCategoryFragment.Companion companion = CasinoCategoryFragment.Companion;
                ((StateReceiver) function).invoke(obj);
                return;
        }
    }
}
