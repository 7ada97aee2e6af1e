/*
 * Wraps one of three composables, an offer action row, a bottom bar or an offer list, as a
 * Function2 taking a Composer and an Integer, selected by $r8$classId. invoke casts the three
 * captured Objects to the chosen callee's parameter types. It then forwards $$changed, with its
 * low bit set, through GeneralHelpers.spreadBits. Case 0 repeats the OfferActions call found in
 * ComposeLambdaQuad and ComposeLambdaText.
 */
package app.offers.compose;

import app.di.providers2.GeneralHelpers;

import bottombar.ui.BottomBarComposablesKt;

import offerlist.OfferListComposablesKt;

import com.evdavio.feature.offers.data.model.Offer;

import offerstate.OfferAction;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaTriple implements Function2 {
    public final int $$changed;
    public final int $r8$classId;
    /**
     * Holds an OfferAction in case 0, a Modifier in case 1 and an Offer otherwise.
     */
    public final Object $modifier;
    public final Object $onAction;
    /**
     * Holds a Function0 in case 0, a Function1 in case 1 and a Modifier otherwise.
     */
    public final Object $pressed;

    /**
     * The three values come first, then the flags, then the id. An id outside 0 and 1 selects
     * OfferList.
     */
    public ComposeLambdaTriple(Object obj, Object obj2, Object obj3, int i, int i2) {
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
                ((Integer) obj2).intValue();
                int changed2 = GeneralHelpers.spreadBits(this.$$changed | 1);
                BottomBarComposablesKt.BottomBar((Modifier) this.$modifier, (List) this.$onAction, (Function1) this.$pressed, (Composer) obj, changed2);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                int changed3 = GeneralHelpers.spreadBits(this.$$changed | 1);
                Function1 function1 = (Function1) this.$onAction;
                // OfferList takes its Modifier from $pressed and its Offer from $modifier, the
                // reverse of what the field names suggest.
                OfferListComposablesKt.OfferList((Modifier) this.$pressed, function1, (Offer) this.$modifier, (Composer) obj, changed3);
                return Unit.INSTANCE;
        }
    }
}
