/*
 * Renders the safe-gambling card list when invoked with a Composer. It passes the stored cards,
 * the select callback and the two activation callbacks unchanged, plus a flags value from
 * withIndex with its lowest bit set.
 */
package app.portal;

import androidx.compose.runtime.Composer;

import app.di.providers2.GeneralHelpers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CardListContentFunction implements Function2 {
    public final List cards;
    public final Function1 onSelect;
    public final Function0 onActivateFirst;
    public final Function0 onActivateSecond;
    public final int withIndex;

    /**
     * withIndex comes last; the two Function0 values are passed positionally, so swapping them
     * compiles but exchanges their roles.
     */
    public CardListContentFunction(List list, Function1 function1, Function0 function0, Function0 function02, int i) {
        this.cards = list;
        this.onSelect = function1;
        this.onActivateFirst = function0;
        this.onActivateSecond = function02;
        this.withIndex = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        SafeGamblingComposablesKt.SafeGamblingCardList(this.cards, this.onSelect, this.onActivateFirst, this.onActivateSecond, composer, GeneralHelpers.spreadBits(this.withIndex | 1));
        return Unit.INSTANCE;
    }
}
