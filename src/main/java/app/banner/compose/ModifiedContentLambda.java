/*
 * Binds a modifier, a BonusCodeState, a click handler, a dismiss handler and change flags, and
 * forwards them in that order to BonusCodeKt.BonusCodeContent when invoked with a Composer. The
 * second argument is cast to Integer and checked for null through getClass(). A null therefore
 * throws NullPointerException, and its value is not otherwise used.
 */
package app.banner.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModifiedContentLambda implements Function2 {
    public final app.model.BonusCodeState items;
    public final int changedFlags;
    public final Modifier modifier;
    public final Function1 onClick;
    public final Function0 onDismiss;

    /**
     * The constructor stores listOfItems in the items field. The call in invoke passes items
     * second, after the modifier.
     */
    public ModifiedContentLambda(Modifier modifier, app.model.BonusCodeState listOfItems, Function1 onClick, Function0 onDismiss, int changedFlags) {
        this.modifier = modifier;
        this.items = listOfItems;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The stored flags get bit 0 set before spreadBits, so 0 is passed as spreadBits(1).
        int flags = GeneralHelpers.spreadBits(this.changedFlags | 1);
        Function1 clickFn = this.onClick;
        Function0 dismissFn = this.onDismiss;
        BonusCodeKt.BonusCodeContent(this.modifier, this.items, clickFn, dismissFn, composer, flags);
        return Unit.INSTANCE;
    }
}
