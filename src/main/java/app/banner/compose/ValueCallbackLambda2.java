/*
 * A no-argument callback that hands the captured handler one constant picked by kind and then
 * returns Unit. Kind 0 sends BonusCodeEvent.Confirmed and kind 1 a fixed String. Kind 2 sends
 * SowEvent.Close and kind 3 NavigationEvent.Back. Any other kind, negative ones included, sends
 * Action.Continue.
 */
package app.banner.compose;

import feature.myaccount.ui.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueCallbackLambda2 implements Function0 {
    // Selects which value is passed to the callback.
    public final int kind;
    public final Function1 onResult;

    public ValueCallbackLambda2(Function1 onResult, int kind) {
        this.kind = kind;
        this.onResult = onResult;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                bonuscode.BonusCodeEvent.Confirmed confirmed = bonuscode.BonusCodeEvent.Confirmed.INSTANCE;
                this.onResult.invoke(confirmed);
                return Unit.INSTANCE;
            case 1:
                // Unlike the other branches, this one passes a String constant rather than an
                // event object, so a handler used with kind 1 has to accept a String.
                this.onResult.invoke("https://api.uat-tools.example/en-gb/rest/sport/100/tab/1423/0/0");
                return Unit.INSTANCE;
            case 2:
                com.evdavio.feature.sow.ui.SowEvent.Close close = com.evdavio.feature.sow.ui.SowEvent.Close.INSTANCE;
                this.onResult.invoke(close);
                return Unit.INSTANCE;
            case 3:
                navigation.NavigationEvent.Back back = navigation.NavigationEvent.Back.INSTANCE;
                this.onResult.invoke(back);
                return Unit.INSTANCE;
            default:
                // Continue is a shared singleton, so each call passes the same instance.
                Action.Continue next = Action.Continue.INSTANCE;
                this.onResult.invoke(next);
                return Unit.INSTANCE;
        }
    }
}
