/*
 * Holds a state object and a second argument, then on invoke draws one of three composables with
 * the given Composer. Kind 0 draws CashierContent, kind 1 a column template for a MarketLayout
 * with a Modifier, and any other kind a GameCards list. The function field holds a Function1 for
 * kinds 0 and 2 but a Modifier for kind 1.
 */
package app.callbacks2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;

import app.betting.MarketLayout;

import app.betting.TemplateRenderer;

import app.gamecards.GameCardList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CasinoComposeLambda implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ int changed;
    public final Object argument;
    public final Object function;

    /**
     * kind comes from the third parameter and changed from the second, so (state, 0, 1, modifier)
     * selects the template case.
     */
    public /* synthetic */ CasinoComposeLambda(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.changed = i;
        this.argument = obj;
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
                CashierContentKt.CashierContent((CashierContentState) this.argument, (Function1) this.function, composer, GeneralHelpers.spreadBits(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                // In this case function holds a Modifier, not a callback; passing a Function1 here
                // would fail the cast.
                TemplateRenderer.renderColumnTemplate((MarketLayout) this.argument, (Modifier) this.function, composer, GeneralHelpers.spreadBits(this.changed | 1));
                return Unit.INSTANCE;
            // Every kind other than 0 and 1 falls here, so an unexpected tag silently shows the
            // game cards.
            default:
                num.intValue();
                GameCardList.GameCards((com.evdavio.feature.casino.ui.CasinoState) this.argument, (Function1) this.function, composer, GeneralHelpers.spreadBits(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
