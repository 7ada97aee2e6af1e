/*
 * Replays either a link item row or the competition codes content with stored arguments when
 * invoked with a composer and an Integer. kind 0 treats data as a LinkItem and items as its
 * Function0 click handler. Any other kind treats them as a CompetitionType and a List.
 */
package app.competitions.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ctc.CompetitionCodesContent;
import competition.CompetitionType;
import links.LinkItem;
import app.di.providers2.GeneralHelpers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListRecomposeWrapper implements Function2 {

    public final int kind;
    public final Object data;
    /**
     * Holds a Function0 or a List depending on kind; nothing checks the pairing until the cast in
     * invoke, which throws ClassCastException on a mismatch.
     */
    public final Object items;
    public final Modifier modifier;
    public final int changed;

    public ListRecomposeWrapper(Object data, Object items, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.data = data;
        this.items = items;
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
                int bits = GeneralHelpers.spreadBits(changed | 1);
                LinkGroupComposablesKt.LinkItemRow((LinkItem) data, (Function0) items, modifier, composerInstance, bits);
                return Unit.INSTANCE;
            }
            default: {
                int bits = GeneralHelpers.spreadBits(changed | 1);
                CompetitionCodesContent.renderCompetitionCodes((CompetitionType) data, (List) items, modifier, composerInstance, bits);
                return Unit.INSTANCE;
            }
        }
    }
}
