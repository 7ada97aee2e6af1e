/*
 * Holds the arguments of OfferStepIndicatorKt.StepIcon so that the call can be replayed as a
 * two-argument function of a Composer and an Integer.
 */
package app.offers.ui;

import app.di.providers2.GeneralHelpers;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BadgeComposable implements Function2 {
    public final Integer count;
    public final boolean highlighted;
    public final int changed;
    public final int defaults;

    public BadgeComposable(Integer num, boolean z, int i, int i2) {
        this.count = num;
        this.highlighted = z;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets bit 0 of changed before GeneralHelpers.spreadBits; for example, changed 6 becomes
        // 7.
        int updateChangedFlags = GeneralHelpers.spreadBits(this.changed | 1);
        boolean highlighted = this.highlighted;
        int defaults = this.defaults;
        OfferStepIndicatorKt.StepIcon(this.count, highlighted, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
