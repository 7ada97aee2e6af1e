/*
 * Replays one of four composables from a stored data argument and a second object. Kind 0 draws a
 * cashier item card, kind 1 the rate-the-app content, kind 2 history content, and others a section
 * header. The function field holds a Function1, a Function0 or a Modifier depending on the case,
 * so each branch casts it differently.
 */
package app.callbacks2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;

import app.portal.HistoryComposables;

import app.rateapp.RateTheAppPrompt;

import headers.SectionHeader;

import app.model.CashierItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModifierComposeLambda implements Function2 {
    public final /* synthetic */ int kind;
    public final Object argument;
    public final /* synthetic */ int changed;
    public final Object function;

    /**
     * Field order differs from the parameters: the third int is kind and the second is changed, so
     * (item, 2, 0, onClick) selects the item card.
     */
    public /* synthetic */ ModifierComposeLambda(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.argument = obj;
        this.changed = i;
        this.function = obj2;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                num.intValue();
                // ItemCard gets the item and its click callback; the callback type is Function1
                // here but Function0 in the history case.
                CashierScreenKt.ItemCard((CashierItem) this.argument, (Function1) this.function, composer, GeneralHelpers.spreadBits(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                RateTheAppPrompt.RateTheAppContent((Modifier) this.argument, (Function1) this.function, composer, GeneralHelpers.spreadBits(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                HistoryComposables.HistoryContent((com.evdavio.feature.obrevo.ui.viewmodels.HistoryState) this.argument, (Function0) this.function, composer, GeneralHelpers.spreadBits(this.changed | 1));
                return Unit.INSTANCE;
            default:
                num.intValue();
                // Header takes the Modifier held in function first and the String held in argument
                // second, swapping the order used by the other cases.
                SectionHeader.Header((Modifier) this.function, (String) this.argument, composer, GeneralHelpers.spreadBits(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
