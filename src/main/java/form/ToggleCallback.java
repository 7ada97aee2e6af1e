/*
 * Inverts the Boolean in a MutableState each time it is invoked, then returns Unit; both kind
 * branches do the same, so kind does not change the outcome.
 */
package form;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleCallback implements Function0 {
    public final int kind;
    public final MutableState state;

    public ToggleCallback(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Two calls in a row restore the original value; a non-Boolean or null value fails
                // on the cast or on unboxing.
                state.setValue(!((Boolean) state.getValue()));
                return Unit.INSTANCE;
            }
            default: {
                state.setValue(!((Boolean) state.getValue()));
                return Unit.INSTANCE;
            }
        }
    }
}
