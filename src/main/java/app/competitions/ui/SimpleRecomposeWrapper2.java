/*
 * Replays LinkGroupComposablesKt.UpcomingEventsPreview with only the composer and changed. The
 * Integer argument must be non-null because it is unboxed, and changed gets its lowest bit set
 * before GeneralHelpers.spreadBits.
 */
package app.competitions.ui;

import androidx.compose.runtime.Composer;

import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SimpleRecomposeWrapper2 implements Function2 {
    public final int changed;

    public SimpleRecomposeWrapper2(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        Composer composerInstance = (Composer) composer;
        ((Integer) unused).intValue();
        LinkGroupComposablesKt.UpcomingEventsPreview(composerInstance, GeneralHelpers.spreadBits(changed | 1));
        return Unit.INSTANCE;
    }
}
