/*
 * Wraps one Function0 and, when invoked with a Composer, renders either the safe-gambling footer
 * or the safe-gambling banner with it, chosen by kind.
 */
package app.portal;

import androidx.compose.runtime.Composer;

import app.di.providers2.GeneralHelpers;
import banner.SafeGamblingBanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentFunction implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int kind;
    public final Function0 onOpenBanner;
    public final int withIndex;

    /**
     * withIndex comes first and kind second; kind 0 gives the footer and every other value the
     * banner.
     */
    public ContentFunction(int i, int i2, Function0 function0) {
        this.kind = i2;
        this.onOpenBanner = function0;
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
                // withIndex 2 is passed on as 3.
                SafeGamblingComposablesKt.SafeGamblingFooter(this.onOpenBanner, composer, GeneralHelpers.spreadBits(this.withIndex | 1));
                return Unit.INSTANCE;
            default:
                num.getClass();
                // Any kind but 0 reaches this branch, and getClass only checks the Integer for
                // null before rendering.
                SafeGamblingBanner.Show(this.onOpenBanner, composer, GeneralHelpers.spreadBits(this.withIndex | 1));
                return Unit.INSTANCE;
        }
    }
}
