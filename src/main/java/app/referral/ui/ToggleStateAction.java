package app.referral.ui;

import app.compose.state.MutableBooleanState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 clears the state; any other kind flips it.
 */
public final class ToggleStateAction implements Function0 {
    public final int kind;
    public final MutableBooleanState state;

    public ToggleStateAction(MutableBooleanState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                MutableBooleanState state = this.state;
                // Sets the value to null rather than false.
                state.setValue(null);
                return Unit.INSTANCE;
            }
            default: {
                MutableBooleanState state = this.state;
                // Requires a non-null Boolean value; a null would fail on unboxing.
                boolean newValue = !(boolean) state.getValue();
                state.setValue(newValue);
                return Unit.INSTANCE;
            }
        }
    }
}
