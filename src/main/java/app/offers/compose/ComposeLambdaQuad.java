/*
 * Stores three untyped arguments and a flag word and replays them into one of four composables
 * when invoked as a Function2 with a Composer and an Integer. $r8$classId picks the callee. Each
 * branch casts $modifier, $onAction and $pressed to that callee's parameter types and passes
 * $$changed, with its low bit set, through GeneralHelpers.spreadBits. Case 0 makes the same
 * OfferActions call as case 0 in ComposeLambdaText and ComposeLambdaTriple.
 */
package app.offers.compose;

import app.di.providers2.GeneralHelpers;

import app.portal.HistoryComposables;

import portal.HistoryType;

import com.evdavio.feature.obrevo.ui.viewmodels.LimitHistoryViewModel;

import androidx.compose.runtime.internal.ComposableLambda;

import competition.CompetitionTheme;

import listitems.ListItemState;
import listitems.ListItemsKt;

import offerstate.OfferAction;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaQuad implements Function2 {
    public final int $$changed;
    public final int $r8$classId;
    /**
     * Despite its name, this holds an OfferAction, HistoryType, ComposableLambda or ListItemState,
     * depending on the case.
     */
    public final Object $modifier;
    public final Object $onAction;
    /**
     * Holds a Function0, LimitHistoryViewModel or ComposableLambda, depending on the case.
     */
    public final Object $pressed;

    /**
     * Parameter order is the three captured values, then the flags, then the class id.
     */
    public ComposeLambdaQuad(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.$r8$classId = i2;
        this.$modifier = obj;
        this.$onAction = obj2;
        this.$pressed = obj3;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                ((Integer) obj2).intValue();
                int changed = GeneralHelpers.spreadBits(this.$$changed | 1);
                ComposeWidgets.OfferActions((OfferAction) this.$modifier, (Function0) this.$onAction, (Function0) this.$pressed, (Composer) obj, changed);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                int changed2 = GeneralHelpers.spreadBits(this.$$changed | 1);
                // HistoryScreen also gets a fixed trailing 0 after the flags.
                HistoryComposables.HistoryScreen((HistoryType) this.$modifier, (Function0) this.$onAction, (LimitHistoryViewModel) this.$pressed, (Composer) obj, changed2, 0);
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).getClass();
                int changed3 = GeneralHelpers.spreadBits(this.$$changed | 1);
                ComposableLambda composableLambda = (ComposableLambda) this.$modifier;
                // Both ComposableLambda fields are passed as Function2 here. The one from
                // $modifier goes before the Modifier held in $onAction, and the one from $pressed
                // goes after it.
                CompetitionTheme.Theme((Function2) composableLambda, (Modifier) this.$onAction, (Function2) (ComposableLambda) this.$pressed, (Composer) obj, changed3);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                int changed4 = GeneralHelpers.spreadBits(this.$$changed | 1);
                // Here the ComposableLambda in $pressed is passed as a Function3, so that field
                // must hold a lambda of this shape for any id other than 0 to 2.
                ListItemsKt.ListItems((ListItemState) this.$modifier, (List) this.$onAction, (kotlin.jvm.functions.Function3) (ComposableLambda) this.$pressed, (Composer) obj, changed4);
                return Unit.INSTANCE;
        }
    }
}
