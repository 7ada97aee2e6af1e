/*
 * Redraws OfferCard with a stored Modifier, Offer and click handler on the Composer passed to
 * invoke(). Two flag words are kept. changedFlags goes through spreadBits after bit 0 is set,
 * while defaultFlags is forwarded untouched as the last argument.
 */
package app.banner.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;
import com.evdavio.feature.offers.data.model.Offer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OfferItemLambda implements Function2 {
    public final int changedFlags;
    public final int defaultFlags;
    public final Modifier modifier;
    public final Offer offer;
    public final Function1 onClick;

    public OfferItemLambda(Modifier modifier, Offer offer, Function1 onClick, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.offer = offer;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only changedFlags is altered. A stored 8 enters spreadBits as 9, while a defaultFlags of
        // 8 still reaches OfferCard as 8.
        int changed = GeneralHelpers.spreadBits(this.changedFlags | 1);
        Function1 onClick = this.onClick;
        int defaultFlags = this.defaultFlags;
        OfferCardKt.OfferCard(this.modifier, this.offer, onClick, composer, changed, defaultFlags);
        return Unit.INSTANCE;
    }
}
