/*
 * Replays one of two composables that take an owner object and a second argument. Kind 0 draws a
 * payment method card with a Function2 callback. Any other kind calls FieldMessagesContent on a
 * SignUpActivity instance with the field messages. Fields are copied to locals before the switch,
 * and each branch casts them to its own types.
 */
package app.callbacks2;

import androidx.compose.runtime.Composer;

import com.evdavio.signup.ui.views.SignUpActivity;

import app.di.providers2.GeneralHelpers;

import payment.PaymentMethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SignUpComposeLambda implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ int changed;
    public final Object owner;
    public final Object argument;

    public /* synthetic */ SignUpComposeLambda(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.changed = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // The locals mirror the fields so both branches share one read of each.
        Object obj3 = this.argument;
        Object obj4 = this.owner;
        int i = this.changed;
        int i2 = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i2) {
            case 0:
                PaymentMethodsComposables.paymentMethodCard((PaymentMethod) obj4, (Function2) obj3, composer, GeneralHelpers.spreadBits(i | 1));
                return Unit.INSTANCE;
            default:
                // SignUpActivity.$stable is read into a local that is not used afterward; the call
                // below runs on the owner cast to SignUpActivity.
                int i3 = SignUpActivity.$stable;
                ((SignUpActivity) obj4).FieldMessagesContent((form.FieldMessages) obj3, composer, GeneralHelpers.spreadBits(i | 1));
                return Unit.INSTANCE;
        }
    }
}
