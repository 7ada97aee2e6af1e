/*
 * Acts as a no-argument supplier: kinds 0 and 1 return Unit, and any other kind returns the shared
 * DefaultGamblingState.INSTANCE object.
 */
package form;

import gambling.DefaultGamblingState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultUnitCallback implements Function0 {

    public final int kind;

    public DefaultUnitCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                return DefaultGamblingState.INSTANCE;
        }
    }
}
