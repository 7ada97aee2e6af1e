/*
 * Captures a CompetitionsState, a selection callback, a Modifier and changed. On each invoke it
 * calls CountryListComponents.CollapsingGroup with them and the supplied composer, then returns
 * Unit.
 */
package app.competitions.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import entities.CompetitionsState;
import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IconRecomposeWrapper implements Function2 {
    public final CompetitionsState item;
    public final Function1 onSelect;
    public final Modifier modifier;
    public final int changed;

    public IconRecomposeWrapper(CompetitionsState item, Function1 onSelect, Modifier modifier, int changed) {
        this.item = item;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        Composer composerInstance = (Composer) composer;
        ((Integer) unused).getClass();
        // changed 4 becomes 5 after the OR, so the lowest bit is always set before spreadBits; the
        // Integer argument is only checked for null by the getClass call above.
        int bits = GeneralHelpers.spreadBits(changed | 1);
        CountryListComponents.CollapsingGroup(item, onSelect, modifier, composerInstance, bits);
        return Unit.INSTANCE;
    }
}
