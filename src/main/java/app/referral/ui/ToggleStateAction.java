/*
 * No-argument callback that changes one mutable state: kind 0 clears it to null, and any other
 * kind flips its boolean value.
 */
package app.referral.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public ToggleStateAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                MutableState state = this.state;
                state.setValue(null);
                return Unit.INSTANCE;
            }
            default: {
                MutableState state = this.state;
                // The value must be a non-null Boolean, so true becomes false, while a null, such
                // as one left by kind 0, throws NullPointerException on unboxing.
                boolean newValue = !(boolean) state.getValue();
                state.setValue(newValue);
                return Unit.INSTANCE;
            }
        }
    }
}
