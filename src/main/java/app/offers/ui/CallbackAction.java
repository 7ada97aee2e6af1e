/*
 * Defers a Function1 call as a function with no arguments, casting the stored argument by kind.
 * Kind 0 expects an OfferDetails.Step.Cta and any other kind expects a BottomBarItem.
 */
package app.offers.ui;

import com.evdavio.bottombar.data.model.BottomBarItem;
import com.evdavio.feature.offers.data.model.OfferDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final Object argument;

    public CallbackAction(int kind, Object argument, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // A mismatched argument throws ClassCastException before the callback runs. The callback's
        // own result is dropped and Unit is returned.
        switch (this.kind) {
            case 0:
                this.callback.invoke((OfferDetails.Step.Cta) this.argument);
                return Unit.INSTANCE;
            default:
                this.callback.invoke((BottomBarItem) this.argument);
                return Unit.INSTANCE;
        }
    }
}
