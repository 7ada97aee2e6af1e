/*
 * Captures a title string, an enabled flag and change flags, and renders
 * OffersComposables.OfferTitle with them each time it is invoked with a Composer. The Integer
 * second argument is unboxed, but its value is not used.
 */
package app.banner.compose;

import androidx.compose.runtime.Composer;

import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanTextLambda implements Function2 {
    public final boolean enabled;
    public final int changedFlags;
    public final String text;

    public BooleanTextLambda(String text, boolean enabled, int changedFlags) {
        this.text = text;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is forced on before spreadBits regardless of the stored flags, so stored flags of
        // 4 reach spreadBits as 5.
        OffersComposables.OfferTitle(this.text, this.enabled, composer, GeneralHelpers.spreadBits(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
