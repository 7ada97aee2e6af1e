package app.compose.lambdas;

import app.compose.state.MutableBooleanState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateAction implements Function0 {
    public final int kind;
    public final MutableBooleanState state;

    public ToggleStateAction(MutableBooleanState mutableBooleanState, int i) {
        this.kind = i;
        this.state = mutableBooleanState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MutableBooleanState mutableBooleanState = this.state;
        // Kind 0 resets the state to false; every other kind, negatives included, flips the
        // current value.
        switch (i) {
            case 0:
                Boolean value = false;
                mutableBooleanState.setValue(value);
                return Unit.INSTANCE;
            case 1:
                // The stored value must be a non-null Boolean, or the cast or unboxing throws.
                mutableBooleanState.setValue(Boolean.valueOf(!((Boolean) mutableBooleanState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            default:
                mutableBooleanState.setValue(Boolean.valueOf(!((Boolean) mutableBooleanState.getValue()).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}
