/*
 * Zero-argument callback that hands one stored item to a selection handler. invoke() switches on
 * variant to decide whether the item is passed as it is or unwrapped first, and returns Unit in
 * both branches.
 */
package app.banner.compose;

import com.evdavio.core.navigation.model.enums.SaferGamblingCard;
import com.evdavio.feature.offers.data.model.OfferFilter;
import com.evdavio.feature.obrevo.ui.views.data.PortalCardItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CardSelectCallback implements Function0 {
    // Selects how invoke() reads the item.
    public final int variant;
    public final Function1 onSelect;
    public final Object item;

    public CardSelectCallback(int variant, Object item, Function1 onSelect) {
        this.variant = variant;
        this.onSelect = onSelect;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Function1 onSelect = this.onSelect;
        Object item = this.item;
        switch (variant) {
            case 0:
                onSelect.invoke((OfferFilter) item);
                return Unit.INSTANCE;
            default:
                // Any variant other than 0 expects a PortalCardItem and forwards only its card. An
                // item of another type throws ClassCastException here.
                SaferGamblingCard card = ((PortalCardItem) item).getCard();
                onSelect.invoke(card);
                return Unit.INSTANCE;
        }
    }
}
