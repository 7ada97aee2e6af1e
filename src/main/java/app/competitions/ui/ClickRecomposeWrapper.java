/*
 * Holds the arguments of a PopularCompetitionsSection call so Compose can call it again through
 * the Function2 interface, which receives the composer and an Integer and returns Unit.
 */
package app.competitions.ui;

import androidx.compose.runtime.Composer;

import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ClickRecomposeWrapper implements Function2 {
    public final Function1 onClick;
    public final int changed;
    public final int flags;

    public ClickRecomposeWrapper(int changed, int flags, Function1 onClick) {
        this.onClick = onClick;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        Composer composerInstance = (Composer) composer;
        ((Integer) unused).getClass();
        // Sets the lowest bit of changed before passing it through GeneralHelpers.spreadBits; for
        // example, changed 6 becomes 7. flags goes through untouched.
        int bits = GeneralHelpers.spreadBits(changed | 1);
        CompetitionLinksKt.PopularCompetitionsSection(onClick, composerInstance, bits, flags);
        return Unit.INSTANCE;
    }
}
