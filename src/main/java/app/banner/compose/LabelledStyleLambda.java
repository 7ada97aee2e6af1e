/*
 * Redraws OfferRibbon with the Composer passed to invoke(). It uses a stored Modifier, three long
 * values named as colours, and a label. The call's last argument is fixed at 0, and the stored
 * flag word goes through spreadBits after bit 0 is set.
 */
package app.banner.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelledStyleLambda implements Function2 {
    public final long colorA;
    public final long colorB;
    public final long colorC;
    public final int changedFlags;
    public final String label;
    public final Modifier modifier;

    public LabelledStyleLambda(Modifier modifier, long colorA, long colorB, long colorC, String label, int changedFlags) {
        this.modifier = modifier;
        this.colorA = colorA;
        this.colorB = colorB;
        this.colorC = colorC;
        this.label = label;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR with 1 keeps bit 0 set whatever was stored: 2 becomes 3 and 3 stays 3. The Integer
        // passed to invoke() plays no part.
        int changed = GeneralHelpers.spreadBits(this.changedFlags | 1);
        long colorC = this.colorC;
        String label = this.label;
        OfferRibbonKt.OfferRibbon(this.modifier, this.colorA, this.colorB, colorC, label, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
