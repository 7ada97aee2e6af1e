/*
 * Holds a flag word, a variant and one untyped argument. On invoke() it casts the argument for the
 * chosen composable and calls it with the supplied Composer.
 */
package app.banner.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;
import com.evdavio.tortavex.TortaVexComposables;
import app.portal.SafeGamblingComposablesKt;
import com.valentinilk.shimmer.Shimmer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Content lambda whose one argument is a Function0, a Modifier or a Shimmer, according to
 * variant.
 */
public final class SimpleContentLambda implements Function2 {
    public final Object arg;
    public final int changedFlags;
    // Selects which composable invoke() forwards to.
    public final int variant;

    public SimpleContentLambda(int changedFlags, int variant, Object arg) {
        this.variant = variant;
        this.arg = arg;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // 0 shows OffersScreen and 1 the sport history screen. Every other value renders
        // the portal's placeholder card.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Same call as variant 0 of ContentLambdaY: a Function0 handed to OffersScreen,
                // with the flag word passed through spreadBits after bit 0 is set.
                OffersComposables.OffersScreen((Function0) this.arg, composer, GeneralHelpers.spreadBits(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The Integer argument is cast and its value dropped in every branch. invoke()
                // uses the stored changedFlags instead, so a changedFlags of 2 reaches spreadBits
                // as 3.
                int changed = GeneralHelpers.spreadBits(this.changedFlags | 1);
                TortaVexComposables.sportHistoryScreen((Modifier) this.arg, composer, changed);
                return Unit.INSTANCE;
            default:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                changed = GeneralHelpers.spreadBits(this.changedFlags | 1);
                // Needs arg to be a Shimmer; a Function0 or Modifier stored with this variant
                // throws ClassCastException.
                SafeGamblingComposablesKt.ShimmerSkeleton((Shimmer) this.arg, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
