/*
 * Wraps one of three offer-screen composables as a Function2 of a Composer and an Integer, chosen
 * by $r8$classId when invoke runs. The constructors capture a modifier, one data object and a
 * Function1 callback. invoke casts the data to the type its case needs and sends $$changed, with
 * its low bit set, through GeneralHelpers.spreadBits as the callee's flags. The second invoke
 * argument must be a non-null Integer, because it is cast and dereferenced.
 */
package app.offers.compose;

import app.di.providers2.GeneralHelpers;

import listitems.ItemData;

import com.evdavio.feature.offers.data.model.Offer;

import offerlist.OfferDetailsComposables;

import ui.skeleton.SkeletonItemsKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.evdavio.feature.offers.data.model.OfferDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaDetails implements Function2 {
    /**
     * Captured flag word. invoke ORs in the low bit before spreading, so 0 becomes 1 and 6 becomes
     * 7.
     */
    public final int $$changed;
    public final int $r8$classId;
    /**
     * Its type must match the case: OfferDetails for 0, ItemData for 1, Offer for any other value.
     * A mismatch fails with ClassCastException only when invoke runs.
     */
    public final Object $data;
    public final Modifier $modifier;
    public final Function1 $onAction;

    public ComposeLambdaDetails(int i, int i2, Modifier modifier, Object obj, Function1 function1) {
        this.$r8$classId = i2;
        this.$modifier = modifier;
        this.$data = obj;
        this.$onAction = function1;
        this.$$changed = i;
    }

    /**
     * Fixes $r8$classId at 1, so invoke always renders SkeletonItem. The parameter order here
     * differs from the general constructor.
     */
    public ComposeLambdaDetails(ItemData itemData, Function1 function1, Modifier modifier, int i) {
        this.$r8$classId = 1;
        this.$data = itemData;
        this.$onAction = function1;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any $r8$classId other than 0 or 1, negatives included, falls to the default branch.
        switch (this.$r8$classId) {
            case 0:
                ((Integer) obj2).intValue();
                int changed = GeneralHelpers.spreadBits(this.$$changed | 1);
                OfferComposablesKt.OfferStepsList(this.$modifier, (OfferDetails) this.$data, this.$onAction, (Composer) obj, changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = GeneralHelpers.spreadBits(this.$$changed | 1);
                // SkeletonItem takes the data first and the modifier third, unlike OfferStepsList
                // in case 0, where the modifier leads.
                SkeletonItemsKt.SkeletonItem((ItemData) this.$data, this.$onAction, this.$modifier, composer, changed2);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed3 = GeneralHelpers.spreadBits(this.$$changed | 1);
                // OfferDetailsItem takes $modifier, $onAction and the offer, then the composer and flags.
                OfferDetailsComposables.OfferDetailsItem(this.$modifier, this.$onAction, (Offer) this.$data, composer2, changed3);
                return Unit.INSTANCE;
        }
    }
}
