/*
 * Creates a new snapshot mutable state seeded with the stored boolean each time it is invoked, so
 * every call returns a distinct state object.
 */
package app.referral.ui;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class FlagSupplier implements Function0 {

    public final boolean enabled;

    public FlagSupplier(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        // The state uses the structural equality policy.
        Object state = SnapshotStateKt.mutableStateOf(enabled, SnapshotStateKt.structuralEqualityPolicy());
        return state;
    }
}
