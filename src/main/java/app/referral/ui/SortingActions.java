/*
 * No-argument callback that performs one of four small actions picked by kind, using source and
 * target as that action's two operands. It can store a sorting option's method in a mutable state,
 * pass a string or a sorting event to a Function1, or dispatch an outcome event through a holder's
 * handler.
 */
package app.referral.ui;

import androidx.compose.runtime.MutableState;
import app.syvetro.outcome.OutcomeHolder;

import com.evdavio.raf.v2.data.model.SortingMethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import events.SortingEvent;

import app.referral.state.SortingMethodState;

public final class SortingActions implements Function0 {
    public final int kind;
    public final Object source;
    public final Object target;

    public SortingActions(int kind, Object source, Object target) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                SortingMethodState.Sorting option = (SortingMethodState.Sorting) source;
                // Writing the state notifies its readers, so the new method is seen on their next
                // recomposition.
                MutableState state = (MutableState) target;
                SortingMethod method = option.method;
                state.setValue(method);
                return Unit.INSTANCE;
            }
            case 1:
                ((Function1) source).invoke((String) target);
                return Unit.INSTANCE;
            case 2:
                ((Function1) source).invoke((SortingEvent) target);
                return Unit.INSTANCE;
            // Any kind above 2, or below 0, lands here and expects an OutcomeHolder and its event.
            default: {
                ((OutcomeHolder) source).handler.dispatch((OutcomeHolder.OutcomeEvent) target);
                return Unit.INSTANCE;
            }
        }
    }
}
