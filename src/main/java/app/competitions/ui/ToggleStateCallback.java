/*
 * Flips or clears a Boolean held in a MutableState when invoked: kinds 0 and 1 invert the current
 * value, and any other kind sets it to false.
 */
package app.competitions.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateCallback implements Function0 {
    public final int kind;
    public final MutableState state;

    public ToggleStateCallback(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // The cast assumes the state holds a non-null Boolean; a null value throws
                // NullPointerException on unboxing.
                state.setValue(!((Boolean) state.getValue()));
                return Unit.INSTANCE;
            }
            case 1: {
                state.setValue(!((Boolean) state.getValue()));
                return Unit.INSTANCE;
            }
            default: {
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
