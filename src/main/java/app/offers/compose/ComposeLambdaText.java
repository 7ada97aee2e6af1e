/*
 * Turns one of three composable calls into a Function2 over a Composer and an Integer, choosing
 * the callee by $r8$classId. The three untyped captured values are cast in each branch, and their
 * field names fit only some branches. Before the call, the flag word gets its low bit set and
 * passes through GeneralHelpers.spreadBits.
 */
package app.offers.compose;

import app.di.providers2.GeneralHelpers;

import competition.SectionListKt;

import textinput.TextComposablesKt;

import textinput.TextItem;

import offerstate.OfferAction;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaText implements Function2 {
    public final int $$changed;
    public final int $r8$classId;
    /**
     * Holds an OfferAction in case 0, a List in case 1 and a String otherwise.
     */
    public final Object $modifier;
    public final Object $onBack;
    /**
     * Holds a Function0 in case 0, a Modifier in case 1 and a Function1 otherwise.
     */
    public final Object $tint;

    public ComposeLambdaText(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.$r8$classId = i2;
        this.$modifier = obj;
        this.$onBack = obj2;
        this.$tint = obj3;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                ((Integer) obj2).intValue();
                int changed = GeneralHelpers.spreadBits(this.$$changed | 1);
                ComposeWidgets.OfferActions((OfferAction) this.$modifier, (Function0) this.$onBack, (Function0) this.$tint, (Composer) obj, changed);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                int changed2 = GeneralHelpers.spreadBits(this.$$changed | 1);
                // SectionList rotates the fields: the Modifier comes from $tint, the list from
                // $modifier and the callback from $onBack.
                SectionListKt.SectionList((Modifier) this.$tint, (List) this.$modifier, (Function1) this.$onBack, (Composer) obj, changed2);
                return Unit.INSTANCE;
            // Every id other than 0 and 1, negatives included, renders InputText.
            default:
                ((Integer) obj2).intValue();
                int changed3 = GeneralHelpers.spreadBits(this.$$changed | 1);
                TextComposablesKt.InputText((String) this.$modifier, (TextItem) this.$onBack, (Function1) this.$tint, (Composer) obj, changed3);
                return Unit.INSTANCE;
        }
    }
}
