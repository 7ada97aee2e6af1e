/*
 * Replays one of two composables from a stored argument and a second object. Kind 0 shows a
 * payment error message with a retry action, and any other kind shows an option row. Both pass the
 * changed value with bit 1 set and mapped through GeneralHelpers.spreadBits.
 */
package app.callbacks2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;

import compose.lambdas.OptionComposables;

import items.OptionItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OptionComposeLambda implements Function2 {
    public final /* synthetic */ int kind;
    public final Object argument;
    public final Object modifier;
    public final int changed;

    /**
     * kind is the third parameter and changed the second.
     */
    public /* synthetic */ OptionComposeLambda(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.argument = obj;
        this.modifier = obj2;
        this.changed = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                num.intValue();
                // Despite its name, the modifier field holds a Function0 in this case and is cast
                // as one.
                PaymentMethodsComposables.errorMessage((String) this.argument, (Function0) this.modifier, composer, GeneralHelpers.spreadBits(this.changed | 1));
                return Unit.INSTANCE;
            default:
                num.intValue();
                // Only here is the second object a real Modifier, paired with an OptionItem.
                OptionComposables.Option((OptionItem) this.argument, (Modifier) this.modifier, composer, GeneralHelpers.spreadBits(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
