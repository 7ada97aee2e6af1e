/*
 * Wraps a Function0 and, when invoked, runs it and returns Unit in place of the callback's own
 * result. Both branches of kind do the same thing, so kind does not change the behaviour.
 */
package app.competitions.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeCallback implements Function0 {
    public final int kind;
    public final Function0 callback;

    public InvokeCallback(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                callback.invoke();
                return Unit.INSTANCE;
            }
            default: {
                callback.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
