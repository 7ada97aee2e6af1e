/*
 * Calls ComposeWidgets.IndexContent again with a stored index and enabled flag each time it is
 * invoked with a Composer and an Integer, returning Unit.
 */
package app.compose;

import app.di.providers2.GeneralHelpers;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexComposableLambda implements Function2 {
    public final int index;
    public final boolean enabled;
    public final int changedFlags;

    public IndexComposableLambda(int index, int changedFlags, boolean enabled) {
        this.index = index;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The constructor takes changedFlags before enabled, but IndexContent receives index, then
        // enabled, then the flags with the lowest bit set.
        ComposeWidgets.IndexContent(this.index, this.enabled, composer, GeneralHelpers.spreadBits(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
