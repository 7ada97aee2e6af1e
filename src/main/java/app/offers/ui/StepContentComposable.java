/*
 * Defers one of two composable calls that share a Function1 callback. Variant 0 renders
 * OfferStepKt.StepRow from a title String and an OfferDetails.Step, and any other variant renders
 * ItemListKt.ItemList from a Modifier and a List. The two untyped fields are cast in invoke, so
 * they must fit the variant.
 */
package app.offers.ui;

import app.di.providers2.GeneralHelpers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.evdavio.feature.offers.data.model.OfferDetails;

import components.ItemListKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StepContentComposable implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Function1 callback;
    public final int changed;

    /**
     * The first int is changed and the second is variant.
     */
    public StepContentComposable(int changed, int variant, Object first, Object second, Function1 callback) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0: {
                // Bit 0 is set on changed before GeneralHelpers.spreadBits; with changed 0, the
                // value passed is 1.
                int updateChangedFlags = GeneralHelpers.spreadBits(this.changed | 1);
                OfferStepKt.StepRow((String) this.first, (OfferDetails.Step) this.second, this.callback, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default:
                ItemListKt.ItemList((Modifier) this.first, (List) this.second, this.callback, composer, GeneralHelpers.spreadBits(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
