/*
 * Redraws OffersComposables.OfferTitle with its stored text and enabled flag when given a
 * Composer. The Integer argument is cast and dropped. The stored flag word gets bit 0 set and goes
 * through spreadBits, so 4 enters as 5.
 */
package app.banner.compose;

import androidx.compose.runtime.Composer;

import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagContentLambda implements Function2 {
    public final int changedFlags;
    public final boolean enabled;
    public final String text;

    public FlagContentLambda(String text, boolean enabled, int changedFlags) {
        this.text = text;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = GeneralHelpers.spreadBits(this.changedFlags | 1);
        OffersComposables.OfferTitle(this.text, this.enabled, composer, changed);
        return Unit.INSTANCE;
    }
}
