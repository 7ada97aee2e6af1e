/*
 * Replays one of three composables with a stored argument. The constructor records a flag word, a
 * variant and one untyped argument. invoke() casts that argument to the type the chosen composable
 * needs and calls it with the given Composer.
 */
package app.banner.compose;

import androidx.compose.runtime.Composer;

import app.di.providers2.GeneralHelpers;
import app.referafriend.ui.RafScreenKt;
import renbelor.ui.CtcComponentsContainer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambdaY implements Function2 {
    public final Object arg;
    public final int changedFlags;
    // Selects which composable invoke() forwards to.
    public final int variant;

    public ContentLambdaY(int changedFlags, int variant, Object arg) {
        this.variant = variant;
        this.arg = arg;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Variant 0 needs arg to be a Function0, 1 needs a List, and any other value needs a
        // String; a mismatch throws ClassCastException. Every branch passes spreadBits of
        // changedFlags with bit 0 set, so a stored 2 enters as 3.
        switch (variant) {
            case 0:
                OffersComposables.OffersScreen((Function0) this.arg, composer, GeneralHelpers.spreadBits(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                int changed = GeneralHelpers.spreadBits(this.changedFlags | 1);
                CtcComponentsContainer.renderComponents((List) this.arg, composer, changed);
                return Unit.INSTANCE;
            default:
                changed = GeneralHelpers.spreadBits(this.changedFlags | 1);
                RafScreenKt.SectionTitle((String) this.arg, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
