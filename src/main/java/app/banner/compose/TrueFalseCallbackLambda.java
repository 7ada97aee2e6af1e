/*
 * A no-argument callback that passes one fixed value to the captured one-argument handler and then
 * returns Unit. The kind picks the value. Kind 0 sends an empty String and kind 1 a new
 * SowEvent.Toggle(true). Kind 2 sends Boolean.FALSE and kind 3 the NavigationEvent.Back singleton,
 * and any other kind sends Action.Retry.
 */
package app.banner.compose;

import feature.myaccount.ui.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TrueFalseCallbackLambda implements Function0 {
    // Selects which value is passed to the callback.
    public final int kind;
    public final Function1 onResult;

    public TrueFalseCallbackLambda(Function1 onResult, int kind) {
        this.kind = kind;
        this.onResult = onResult;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Whatever the handler returns is dropped, and invoke always returns Unit.INSTANCE.
        switch (this.kind) {
            case 0:
                this.onResult.invoke("");
                return Unit.INSTANCE;
            case 1:
                // A new Toggle is created on each call, while the Back and Retry values are shared
                // singletons.
                com.evdavio.feature.sow.ui.SowEvent.Toggle toggle = new com.evdavio.feature.sow.ui.SowEvent.Toggle(true);
                this.onResult.invoke(toggle);
                return Unit.INSTANCE;
            case 2:
                Boolean value = Boolean.FALSE;
                this.onResult.invoke(value);
                return Unit.INSTANCE;
            case 3:
                navigation.NavigationEvent.Back back = navigation.NavigationEvent.Back.INSTANCE;
                this.onResult.invoke(back);
                return Unit.INSTANCE;
            default:
                Action.Retry retry = Action.Retry.INSTANCE;
                this.onResult.invoke(retry);
                return Unit.INSTANCE;
        }
    }
}
