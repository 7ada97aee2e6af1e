package app.referral.ui;

import app.compose.state.ConstantHolder;
import app.compose.state.StateHelpers;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a fresh mutable state holding enabled each time it is invoked.
 */
public final class FlagSupplier implements Function0 {

    public final boolean enabled;

    public FlagSupplier(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        // The state uses the policy stored in ConstantHolder.defaultValue.
        Object state = StateHelpers.mutableStateWithPolicy(enabled, ConstantHolder.defaultValue);
        return state;
    }
}
