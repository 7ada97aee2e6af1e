/*
 * Draws the sorting bottom sheet with a stored sorting state, selection callback and dismiss
 * callback when invoked with a Composer, returning Unit.
 */
package app.referral.ui;

import androidx.compose.runtime.Composer;

import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.referral.state.SortingMethodState;

public final class SelectionListContent implements Function2 {

    public final SortingMethodState state;
    /**
     * Passed on unchanged; this class never invokes either callback itself.
     */
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final int changedFlags;

    public SelectionListContent(SortingMethodState state, Function1 onSelect, Function0 onDismiss, int changedFlags) {
        this.state = state;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is forced on, so stored flags 2 are converted as 3.
        int safeChanged = GeneralHelpers.spreadBits(changedFlags | 1);
        ReferralListKt.SortingBottomSheet(state, onSelect, onDismiss, composer, safeChanged);
        return Unit.INSTANCE;
    }
}
