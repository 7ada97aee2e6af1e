/*
 * Defers one of two composable calls until a Composer is supplied. Kind 0 renders CashierContent
 * for a CashierViewModel held in argument. Any other kind renders a ComposableLambda through
 * ComposableRenderer.Render. Both pass the saved changed value with bit 1 set and mapped through
 * GeneralHelpers.spreadBits.
 */
package app.callbacks2;

import androidx.compose.runtime.Composer;

import app.di.providers2.GeneralHelpers;

import rendering.ComposableRenderer;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CashierComposeLambda implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ int changed;
    public final Object argument;

    /**
     * The kind tag is the second int and the changed value the first; the single argument must
     * match the type the chosen case casts it to.
     */
    public /* synthetic */ CashierComposeLambda(int i, int i2, Object obj) {
        this.kind = i2;
        this.changed = i;
        this.argument = obj;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                CashierScreenKt.CashierContent((com.evdavio.feature.cashier.ui.viewmodel.CashierViewModel) this.argument, composer, GeneralHelpers.spreadBits(this.changed | 1));
                return Unit.INSTANCE;
            // Any kind other than 0, negatives included, is treated as the renderer case.
            default:
                ComposableRenderer.Render((ComposableLambda) this.argument, composer, GeneralHelpers.spreadBits(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
