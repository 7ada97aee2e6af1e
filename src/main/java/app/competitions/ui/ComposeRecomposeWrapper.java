/*
 * Replays either a LinkGroupSection call or a ZoneContent call with stored arguments when Compose
 * invokes it with a composer and an Integer. kind 0 selects the link group, and every other value
 * selects the zone view.
 */
package app.competitions.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import content.ZoneState;
import competitions.LinkGroup;
import functions.BaseFunction;
import app.di.providers2.GeneralHelpers;
import zone.ui.ZoneView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeRecomposeWrapper implements Function2 {
    public final int kind;
    public final Object data;
    /**
     * Typed as BaseFunction so one field can hold the Function0 needed by case 0 or the Function1
     * needed by the default case; invoke casts it to whichever type the target takes.
     */
    public final BaseFunction onClick;
    public final Object modifier;
    public final int changed;


    public ComposeRecomposeWrapper(int changed, int kind, BaseFunction onClick, Object data, Object modifier) {
        this.kind = kind;
        this.data = data;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        int selector = kind;
        Composer composerInstance = (Composer) composer;
        ((Integer) unused).getClass();

        switch (selector) {
            case 0: {
                // The lowest bit of changed is forced on before the value goes through
                // GeneralHelpers.spreadBits, the same as in the default branch.
                int bits = GeneralHelpers.spreadBits(changed | 1);
                CompetitionLinksKt.LinkGroupSection((LinkGroup) data, (Function0) onClick, (Modifier) modifier, composerInstance, bits);
                return Unit.INSTANCE;
            }
            default: {
                int bits = GeneralHelpers.spreadBits(changed | 1);
                ZoneView.ZoneContent((ZoneState) data, (Function1) onClick, (Function1) modifier, composerInstance, bits);
                return Unit.INSTANCE;
            }
        }
    }
}
