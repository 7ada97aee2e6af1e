/*
 * Replays one of four screen-level composables from a single stored argument. Kind 0 draws the
 * payment methods screen, kind 1 an error screen with a retry action, and kind 2 the zone content.
 * Any other kind delegates to ContactUsScreen with different argument handling from the first
 * three.
 */
package app.callbacks2;

import app.howitworks.PreviewAppThemeBundle;

import androidx.compose.runtime.Composer;

import com.evdavio.feature.contactus.ui.presentation.views.contactUsScreen.ContactUsScreenKt;

import app.compose.lambdas2.ZoneScreen;

import app.di.providers2.GeneralHelpers;

import errors.ErrorScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenComposeLambda implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ int changed;
    public final Object argument;

    /**
     * The first int is changed, the second is kind, and the object comes last.
     */
    public /* synthetic */ ScreenComposeLambda(int i, int i2, Object obj) {
        this.kind = i2;
        this.changed = i;
        this.argument = obj;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                num.intValue();
                PaymentMethodsComposables.paymentMethodsScreen((com.evdavio.feature.cashier.ui.viewmodel.CashierViewModel3) this.argument, composer, GeneralHelpers.spreadBits(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                // ErrorScreen.Show takes the mapped flags first, then the callback and Composer.
                ErrorScreen.Show(GeneralHelpers.spreadBits(this.changed | 1), (Function0) this.argument, composer);
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                ZoneScreen.ZoneContent((com.evdavio.feature.renbelor.zone.ui.presentation.ZoneState) this.argument, composer, GeneralHelpers.spreadBits(this.changed | 1));
                return Unit.INSTANCE;
            // Unlike the other cases, changed is passed without | 1 or mapping. The Integer
            // argument's value is passed on as the last parameter, and ContactUsScreen's result is
            // returned rather than Unit.
            default:
                return ContactUsScreenKt.ContactUsScreen((PreviewAppThemeBundle) this.argument, this.changed, composer, num.intValue());
        }
    }
}
