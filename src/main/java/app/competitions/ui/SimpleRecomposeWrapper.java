/*
 * Replays one of two argument-free composables. kind 0 calls
 * CountryListComponents.PopularCountriesSection, and any other value calls
 * PlaceholderKt.Placeholder. Each call gets the composer and the changed value after its lowest
 * bit is forced on and it has passed through GeneralHelpers.spreadBits.
 */
package app.competitions.ui;

import androidx.compose.runtime.Composer;

import app.di.providers2.GeneralHelpers;
import placeholders.PlaceholderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SimpleRecomposeWrapper implements Function2 {
    /**
     * Only 0 is handled specially; every other value, including negative ones, falls to the
     * placeholder branch.
     */
    public final int kind;
    public final int changed;

    public SimpleRecomposeWrapper(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        int selector = kind;
        Composer composerInstance = (Composer) composer;

        switch (selector) {
            case 0: {
                ((Integer) unused).intValue();
                CountryListComponents.PopularCountriesSection(composerInstance, GeneralHelpers.spreadBits(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) unused).getClass();
                PlaceholderKt.Placeholder(composerInstance, GeneralHelpers.spreadBits(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
