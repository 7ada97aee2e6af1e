/*
 * Renders one of two bar composables from a modifier, a data slot and a click handler. Kind 0
 * draws OfferFiltersKt.OfferFilterBar and reads data as a List. Any other kind draws
 * BottomBarKt.BottomBarTab and reads data as a single BottomBarItem. The same onClick and modifier
 * go to both branches.
 */
package app.banner.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;
import bottombar.ui.BottomBarKt;

import com.evdavio.bottombar.data.model.BottomBarItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchBarLambda implements Function2 {
    // Selects which composable this lambda renders.
    public final int kind;
    public final Modifier modifier;
    public final Object data;
    public final Function1 onClick;
    public final int changedFlags;

    /**
     * The data argument must match the kind chosen here: a List for 0 and a BottomBarItem for any
     * other kind. The cast happens only when invoke runs.
     */
    public SwitchBarLambda(int changedFlags, int kind, Modifier modifier, Object data, Function1 onClick) {
        this.kind = kind;
        this.modifier = modifier;
        this.data = data;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                final Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // As in the other branch, bit 0 is forced on before spreadBits, so 8 becomes 9.
                int flags = GeneralHelpers.spreadBits(this.changedFlags | 1);
                List list = (List) this.data;
                Function1 clickFn = this.onClick;
                OfferFiltersKt.OfferFilterBar(this.modifier, list, clickFn, composer, flags);
                return Unit.INSTANCE;
            }
            // Every kind other than 0, including negative values, takes this branch and casts data
            // to BottomBarItem.
            default: {
                final Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = GeneralHelpers.spreadBits(this.changedFlags | 1);
                BottomBarKt.BottomBarTab(this.modifier, (BottomBarItem) this.data, this.onClick, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
