/*
 * Captures the full argument list of ComposeWidgets.OffersSection and replays it in one call
 * whenever it is invoked as a Function2 with a Composer and an Integer. Unlike the other lambda
 * classes in this package, it has typed fields and no class-id switch.
 */
package app.offers.compose;

import app.di.providers2.GeneralHelpers;

import offerstate.WalletSection;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaSection implements Function2 {
    public final Function1 $onClick;
    public final Function0 $onFirst;
    public final Function0 $onFourth;
    public final Function0 $onSecond;
    public final Function0 $onThird;
    public final Modifier $modifier;
    public final WalletSection $wallet;
    public final int $$changed;

    /**
     * Constructor order matches the parameter order of OffersSection, with the flag word last.
     */
    public ComposeLambdaSection(Modifier modifier, WalletSection walletSection, Function1 function1, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int i) {
        this.$modifier = modifier;
        this.$wallet = walletSection;
        this.$onClick = function1;
        this.$onFirst = function0;
        this.$onSecond = function02;
        this.$onThird = function03;
        this.$onFourth = function04;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The OR sets the low bit, for example turning 2 into 3, before GeneralHelpers.spreadBits
        // produces the callee's flags.
        int changed = GeneralHelpers.spreadBits(this.$$changed | 1);
        Function0 function0 = this.$onThird;
        Function0 function02 = this.$onFourth;
        // The four Function0 callbacks reach OffersSection in first, second, third, fourth order.
        // They share one type, so reordering constructor arguments would swap handlers without any
        // compile error.
        ComposeWidgets.OffersSection(this.$modifier, this.$wallet, this.$onClick, this.$onFirst, this.$onSecond, function0, function02, composer, changed);
        return Unit.INSTANCE;
    }
}
