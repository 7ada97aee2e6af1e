/*
 * Replays one of four composable calls, chosen by kind, with two stored objects and the saved
 * changed value. Kind 0 draws a payment method list or its empty form, kind 1 a title, kind 2 a
 * timeout screen, and others an event content block. The roles of argument and content change per
 * case, and two targets take the flags and Composer before their data.
 */
package app.callbacks2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;

import app.compose.lambdas2.TitleSection;

import timeout.ui.TimeOutScreenKt;

import app.ui.finalevent.FinalEventKt;

import items.EventModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListComposeLambda implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ int changed;
    public final Object argument;
    public final Object content;

    /**
     * The second int is the kind and the first the changed value.
     */
    public /* synthetic */ ListComposeLambda(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.changed = i;
        this.argument = obj;
        this.content = obj2;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                num.intValue();
                PaymentMethodsComposables.paymentMethodsOrEmpty((List) this.argument, (Function2) this.content, composer, GeneralHelpers.spreadBits(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                // Title takes the mapped flags and Composer first, then the Modifier from content
                // and the String from argument, reversing the usual field order.
                TitleSection.Title(GeneralHelpers.spreadBits(this.changed | 1), composer, (Modifier) this.content, (String) this.argument);
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                TimeOutScreenKt.TimeOutScreen((com.evdavio.feature.obrevo.ui.viewmodels.TimeOutFragmentModel) this.argument, (Function0) this.content, composer, GeneralHelpers.spreadBits(this.changed | 1));
                return Unit.INSTANCE;
            default:
                num.intValue();
                // Here argument is the Modifier and content the EventModel, the opposite of the
                // title case, and the flags again lead.
                FinalEventKt.EventContent(GeneralHelpers.spreadBits(this.changed | 1), composer, (Modifier) this.argument, (EventModel) this.content);
                return Unit.INSTANCE;
        }
    }
}
