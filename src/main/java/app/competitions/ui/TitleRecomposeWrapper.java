/*
 * Captures a title, an int kind, a click handler, a Modifier and changed. On invoke it calls
 * CountryListComponents.BadgeItem with them and the composer, then returns Unit.
 */
package app.competitions.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitleRecomposeWrapper implements Function2 {
    public final String title;
    /**
     * Unlike the kind fields elsewhere in this package, this value does not pick a branch here; it
     * is passed unchanged as BadgeItem's second argument.
     */
    public final int kind;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;


    public TitleRecomposeWrapper(String title, int kind, Function0 onClick, Modifier modifier, int changed) {
        this.title = title;
        this.kind = kind;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        Composer composerInstance = (Composer) composer;
        ((Integer) unused).getClass();
        int bits = GeneralHelpers.spreadBits(changed | 1);
        CountryListComponents.BadgeItem(title, kind, onClick, modifier, composerInstance, bits);
        return Unit.INSTANCE;
    }
}
