/*
 * Replays a list composable that takes a List and a per-item Function1. Kind 0 draws the cashier
 * ItemList, and any other kind draws ItemListKt.ItemsList with the same list and callback. Both
 * pass the changed value with bit 1 set and mapped through GeneralHelpers.spreadBits.
 */
package app.callbacks2;

import androidx.compose.runtime.Composer;

import app.di.providers2.GeneralHelpers;

import itemlist.ItemListKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListItemComposeLambda implements Function2 {
    public final /* synthetic */ int kind;
    public final List list;
    public final Function1 function;
    public final /* synthetic */ int changed;

    /**
     * The constructor reads list, changed, callback, kind in that order, so the last int selects
     * the branch.
     */
    public /* synthetic */ ListItemComposeLambda(List list, int i, Function1 function1, int i2) {
        this.kind = i2;
        this.list = list;
        this.function = function1;
        this.changed = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only 0 picks the cashier list; every other tag uses the generic list.
        switch (i) {
            case 0:
                CashierScreenKt.ItemList(this.list, this.function, composer, GeneralHelpers.spreadBits(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ItemListKt.ItemsList(this.list, this.function, composer, GeneralHelpers.spreadBits(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
