/*
 * Holds one item and one callback of loose types, and when invoked with a Composer renders one of
 * four composables chosen by kind: a support card, a card button, the Raf screen or a game card.
 * Each branch casts item and onAction to the types that composable needs, so the stored values and
 * the kind must agree.
 */
package app.portal;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;
import app.referral.ui.RafScreenKt;
import app.gamecards.GameCardComposables;
import buttons.CardButtonKt;
import kotlin.Function;
import com.evdavio.apiclient.data.models.account.sgp.PortalSupportCard;
import com.evdavio.feature.casino.domain.models.Game;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SupportCardContentFunction implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int kind;
    public final Object item;
    public final Function onAction;
    public final int withIndex;

    /**
     * Item, callback, withIndex, then kind; callback is typed only as a kotlin Function, so either
     * a Function0 or a Function1 is accepted here and checked by the cast later.
     */
    public SupportCardContentFunction(Object obj, Function callback, int i, int i2) {
        this.kind = i2;
        this.item = obj;
        this.onAction = callback;
        this.withIndex = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                num.intValue();
                MyAccountTranslations.SupportCard((PortalSupportCard) this.item, (Function1) this.onAction, composer, GeneralHelpers.spreadBits(this.withIndex | 1));
                return Unit.INSTANCE;
            case 1:
                num.getClass();
                CardButtonKt.CardButton((Modifier) this.item, (Function0) this.onAction, composer, GeneralHelpers.spreadBits(this.withIndex | 1));
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                // This branch passes the callback first and the item second, the reverse of the
                // other branches.
                RafScreenKt.RafScreen((Function1) this.onAction, (Function0) this.item, composer, GeneralHelpers.spreadBits(this.withIndex | 1));
                return Unit.INSTANCE;
            default:
                num.intValue();
                GameCardComposables.GameCard((Game) this.item, (Function1) this.onAction, composer, GeneralHelpers.spreadBits(this.withIndex | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind at 2 and stores the Function0 in item, so RafScreen receives the Function1 and
     * the Function0 in the order given here.
     */
    public SupportCardContentFunction(Function1 function1, Function0 function0, int i) {
        this.kind = 2;
        this.onAction = function1;
        this.item = function0;
        this.withIndex = i;
    }
}
