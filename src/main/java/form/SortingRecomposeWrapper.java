/*
 * Replays either a list item or the sorting menu with stored arguments. The constructor used fixes
 * kind: the ItemData constructor sets 0 and leads to SectionComposables.Item, and the
 * SortingMethod constructor sets 1 and leads to ReferralListKt.SortingMenu. With kind 0, the
 * sortingMethod, sortingOrder and onSelect fields are reused to hold the item and two extra
 * Function0 callbacks.
 */
package form;

import androidx.compose.runtime.Composer;

import kotlin.Function;
import app.di.providers2.GeneralHelpers;
import app.referral.ui.ReferralListKt;
import listitems.ItemData;

import com.evdavio.raf.v2.data.model.SortingMethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SortingRecomposeWrapper implements Function2 {
    public final int kind;
    public final Object sortingMethod;
    public final Object sortingOrder;
    /**
     * Declared as kotlin.Function so it can hold the Function0 of kind 0 or the Function1 of kind
     * 1; invoke casts it back in each branch.
     */
    public final Function onSelect;
    public final Function0 onClick;
    public final int changed;

    public SortingRecomposeWrapper(ItemData item, Function0 onClick, Function0 onPrimary, Function0 onSecondary, int changed) {
        this.kind = 0;
        this.sortingMethod = item;
        this.onClick = onClick;
        this.sortingOrder = onPrimary;
        this.onSelect = onSecondary;
        this.changed = changed;
    }

    public SortingRecomposeWrapper(SortingMethod sortingMethod, kotlin.enums.EnumEntries sortingOrder, Function1 onSelect, Function0 onClick, int changed) {
        this.kind = 1;
        this.sortingMethod = sortingMethod;
        this.sortingOrder = sortingOrder;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.changed = changed;
    }


    @Override
    public final Object invoke(Object composer, Object unused) {
        int selector = kind;
        Composer composerInstance = (Composer) composer;

        switch (selector) {
            case 0: {
                ((Integer) unused).intValue();
                int bits = GeneralHelpers.spreadBits(changed | 1);
                // onClick stays second and the two reused fields follow it, matching the order in
                // which they were passed to the first constructor.
                SectionComposables.Item((ItemData) sortingMethod, onClick, (Function0) sortingOrder, (Function0) onSelect, composerInstance, bits);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) unused).getClass();
                int bits = GeneralHelpers.spreadBits(changed | 1);
                ReferralListKt.SortingMenu((SortingMethod) sortingMethod, (kotlin.enums.EnumEntries) sortingOrder, (Function1) onSelect, onClick, composerInstance, bits);
                return Unit.INSTANCE;
            }
        }
    }
}
