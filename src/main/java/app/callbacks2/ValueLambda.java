/*
 * Binds a single Function1 to a fixed value chosen by kind, giving a no-argument action. Kind 0
 * sends the GPay button click event, kind 1 the sign-up Back action, and any other kind an empty
 * string.
 */
package app.callbacks2;

import app.signup.ui.SignupAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueLambda implements Function0 {
    public final /* synthetic */ int kind;
    public final Function1 callback;

    /**
     * The callback comes first and the kind tag second, the reverse of the other action classes.
     */
    public /* synthetic */ ValueLambda(Function1 onEvent, int i) {
        this.kind = i;
        this.callback = onEvent;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(GPayEvent.ButtonClick.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(SignupAction.Back.INSTANCE);
                return Unit.INSTANCE;
            // Every kind other than 0 and 1 sends "", so the callback must accept a String in that
            // case.
            default:
                this.callback.invoke("");
                return Unit.INSTANCE;
        }
    }
}
