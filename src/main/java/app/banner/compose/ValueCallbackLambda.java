/*
 * A no-argument callback that sends one fixed event to the captured handler and returns Unit. Kind
 * 0 sends BonusCodeEvent.Dismissed, kind 1 a new SowEvent.Toggle(false) and kind 2
 * NavigationEvent.Back. Any other kind sends Action.Dismiss.
 */
package app.banner.compose;

import feature.myaccount.ui.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueCallbackLambda implements Function0 {
    // Selects which value is passed to the callback.
    public final int kind;
    public final Function1 onResult;

    public ValueCallbackLambda(Function1 onResult, int kind) {
        this.kind = kind;
        this.onResult = onResult;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The handler's result is discarded in every branch, and a negative kind falls through to
        // the default.
        switch (this.kind) {
            case 0:
                bonuscode.BonusCodeEvent.Dismissed dismissed = bonuscode.BonusCodeEvent.Dismissed.INSTANCE;
                this.onResult.invoke(dismissed);
                return Unit.INSTANCE;
            case 1:
                // This passes false, where the kind 1 branch of TrueFalseCallbackLambda passes
                // true to the same Toggle type.
                com.evdavio.feature.sow.ui.SowEvent.Toggle toggle = new com.evdavio.feature.sow.ui.SowEvent.Toggle(false);
                this.onResult.invoke(toggle);
                return Unit.INSTANCE;
            case 2:
                navigation.NavigationEvent.Back back = navigation.NavigationEvent.Back.INSTANCE;
                this.onResult.invoke(back);
                return Unit.INSTANCE;
            default:
                Action.Dismiss dismiss = Action.Dismiss.INSTANCE;
                this.onResult.invoke(dismiss);
                return Unit.INSTANCE;
        }
    }
}
