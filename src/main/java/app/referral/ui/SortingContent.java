/*
 * Draws the referral list header from a stored modifier, shimmer, selected index, sorting item and
 * two callbacks when invoked with a Composer, returning Unit.
 */
package app.referral.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.referral.state.SortingMethodState;
import com.valentinilk.shimmer.Shimmer;

public final class SortingContent implements Function2 {

    public final Modifier modifier;
    public final Shimmer state;
    /**
     * Boxed, so it can hold null; it is forwarded to ListHeader without being unboxed here.
     */
    public final Integer selectedIndex;
    public final SortingMethodState.Sorting item;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final int changedFlags;

    public SortingContent(Modifier modifier, Shimmer state, Integer selectedIndex, SortingMethodState.Sorting item, Function1 onSelect, Function0 onDismiss, int changedFlags) {
        this.modifier = modifier;
        this.state = state;
        this.selectedIndex = selectedIndex;
        this.item = item;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 of the stored flags is forced on, so 4 becomes 5 before spreadBits.
        int safeChanged = GeneralHelpers.spreadBits(changedFlags | 1);
        ReferralListKt.ListHeader(modifier, state, selectedIndex, item, onSelect, onDismiss, composer, safeChanged);
        return Unit.INSTANCE;
    }
}
