/*
 * Function0 that updates a MutableState holding a Boolean. Kind 0 clears it to false, while kind 1
 * and any other kind flip its current value.
 */
package app.compose.lambdas;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateAction implements Function0 {
    public final int kind;
    public final MutableState state;

    /**
     * Takes the state first and the kind second, the reverse of the order in which the fields are
     * declared.
     */
    public ToggleStateAction(MutableState mutableBooleanState, int i) {
        this.kind = i;
        this.state = mutableBooleanState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MutableState mutableBooleanState = this.state;
        switch (i) {
            case 0:
                Boolean value = false;
                mutableBooleanState.setValue(value);
                return Unit.INSTANCE;
            case 1:
                // The cast requires the state to hold a non-null Boolean. For example, true is
                // read and false is stored back.
                mutableBooleanState.setValue(Boolean.valueOf(!((Boolean) mutableBooleanState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            default:
                mutableBooleanState.setValue(Boolean.valueOf(!((Boolean) mutableBooleanState.getValue()).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}
