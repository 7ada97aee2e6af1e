/*
 * Renders one of five card-style composables from four untyped slots (target, action, callback and
 * content), a kind and change flags. Each typed constructor fixes one kind and decides which
 * argument goes into which slot, and the general constructor takes the kind from the caller. In
 * invoke, each branch casts the slots back to the types that kind needs and passes them to the
 * composable with the Composer and the flags. A slot of the wrong type only fails with
 * ClassCastException once invoke runs.
 */
package app.banner.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;
import app.gamecards.GameCardKt;
import compose.lambdas.CounterViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchComposableLambda implements Function2 {
    // Selects which composable this lambda renders.
    public final int kind;
    public final Object target;
    public final Object content;
    public final Object callback;
    public final Object action;
    public final int changedFlags;

    /**
     * General form with the kind supplied by the caller. Kind 0, the bonus code card, can only
     * come from here, because no typed constructor fixes it. It reads target as a
     * bonuscode.BonusCodeState, action as a Function1 and content as a Function1. Any kind above 3
     * or below 0 expects a GameModel target and a Modifier in action.
     */
    public SwitchComposableLambda(Object target, Object action, Function0 callback, functions.LambdaBase content, int changedFlags, int kind) {
        this.kind = kind;
        this.target = target;
        this.action = action;
        this.callback = callback;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 2 for a card. The Modifier is stored in the action slot, and invoke reads it back
     * from that slot.
     */
    public SwitchComposableLambda(cards.CardModel target, Function0 callback, Modifier action, Function0 content, int changedFlags) {
        this.kind = 2;
        this.target = target;
        this.callback = callback;
        this.action = action;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 1. Invoke passes the two Function1 slots to OffersList in the order action then
     * content, followed by callback.
     */
    public SwitchComposableLambda(offers.OffersState target, Function1 action, Function1 content, Function0 callback, int changedFlags) {
        this.kind = 1;
        this.target = target;
        this.action = action;
        this.content = content;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 3. The Modifier goes into the callback slot and the Function1 into the action
     * slot, which is the reverse of their names. Invoke reads them back in that swapped way.
     */
    public SwitchComposableLambda(counter.CounterModel target, counter.CounterConfig.CounterTranslations content, Modifier callback, Function1 action, int changedFlags) {
        this.kind = 3;
        this.target = target;
        this.content = content;
        this.callback = callback;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                final Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Each branch sets bit 0 before spreadBits, so stored flags of 2 are passed as
                // spreadBits(3).
                int flags = GeneralHelpers.spreadBits(this.changedFlags | 1);
                Function0 callbackFn = (Function0) this.callback;
                Function1 contentFn = (Function1) this.content;
                BonusCodeKt.BonusCodeCard((bonuscode.BonusCodeState) this.target, (Function1) this.action, callbackFn, contentFn, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = GeneralHelpers.spreadBits(this.changedFlags | 1);
                OffersComposables.OffersList((offers.OffersState) this.target, (Function1) this.action, (Function1) this.content, (Function0) this.callback, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                final Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = GeneralHelpers.spreadBits(this.changedFlags | 1);
                Function0 callbackFn = (Function0) this.callback;
                Modifier modifier = (Modifier) this.action;
                Function0 contentFn = (Function0) this.content;
                cards.CardKt.Card((cards.CardModel) this.target, callbackFn, modifier, contentFn, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                final Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = GeneralHelpers.spreadBits(this.changedFlags | 1);
                Modifier modifier = (Modifier) this.callback;
                Function1 actionFn = (Function1) this.action;
                CounterViewKt.CounterView((counter.CounterModel) this.target, (counter.CounterConfig.CounterTranslations) this.content, modifier, actionFn, composer, flags);
                return Unit.INSTANCE;
            }
            // The default branch draws GameCard, reading action as its Modifier and callback and
            // content as two Function0 handlers.
            default: {
                final Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = GeneralHelpers.spreadBits(this.changedFlags | 1);
                Function0 callbackFn = (Function0) this.callback;
                Function0 contentFn = (Function0) this.content;
                GameCardKt.GameCard((games.GameModel) this.target, (Modifier) this.action, callbackFn, contentFn, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
