/*
 * Draws the sorting top bar with a stored sorting state and three callbacks when invoked with a
 * Composer, returning Unit.
 */
package app.referral.ui;

import androidx.compose.runtime.Composer;

import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.referral.state.SortingMethodState;

public final class SelectionContent implements Function2 {

    public final SortingMethodState state;
    /**
     * The callbacks reach SortingTopBar in the order onClick, onSelect, onDismiss; onClick and
     * onDismiss share a type, so swapping them at construction still compiles but changes which
     * one runs.
     */
    public final Function0 onClick;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final int changedFlags;

    public SelectionContent(SortingMethodState state, Function0 onClick, Function1 onSelect, Function0 onDismiss, int changedFlags) {
        this.state = state;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 of the stored flags is forced on before spreadBits; the invocation's Integer is
        // only null-checked by getClass.
        int safeChanged = GeneralHelpers.spreadBits(changedFlags | 1);
        ReferralListKt.SortingTopBar(state, onClick, onSelect, onDismiss, composer, safeChanged);
        return Unit.INSTANCE;
    }
}
