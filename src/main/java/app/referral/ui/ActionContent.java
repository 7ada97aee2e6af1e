/*
 * Draws either an action button or an action row for a stored callback when invoked with a
 * Composer, returning Unit; the kind fixed at construction picks which one.
 */
package app.referral.ui;

import androidx.compose.runtime.Composer;

import app.di.providers2.GeneralHelpers;

import actions.ActionComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionContent implements Function2 {
    public final int kind;
    public final Function0 action;
    public final int changedFlags;

    /**
     * Arguments come as flags, kind, callback, which is not the field order.
     */
    public ActionContent(int changedFlags, int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Kind 0 gives the button; every other kind value gives the row.
        switch (kind) {
            case 0:
                // Bit 0 is forced on before spreadBits, so stored flags 4 reach it as 5.
                ActionButtonComposables.actionButton(action, composer, GeneralHelpers.spreadBits(changedFlags | 1));
                return Unit.INSTANCE;
            default:
                ActionComposables.actionRow(action, composer, GeneralHelpers.spreadBits(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
