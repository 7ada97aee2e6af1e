/*
 * Captures counterText's arguments so that the same call can be made again later as a Function2 of
 * (Composer, Integer).
 */
package compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.di.providers2.GeneralHelpers;

/**
 * Calls counterText again with the captured modifier, text, count and flags each time it is invoked.
 */
public final class ComposableRenderLambda implements Function2 {

    public final int changed;

    /**
     * Passed to counterText unchanged as its last argument, unlike changed, which gets bit 1 ORed
     * in and goes through spreadBits.
     */
    public final int defaultFlags;

    public final Modifier modifier;

    public final String text;

    public final int count;

    public ComposableRenderLambda(Modifier modifier, String text, int count, int defaultFlags, int changed) {
        this.count = count;
        this.defaultFlags = defaultFlags;
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // With changed = 4, counterText receives spreadBits(5). The Integer argument is unboxed
        // but not used.
        CodeCounterComposablesKt.counterText(this.modifier, this.text, this.count, (Composer) obj, GeneralHelpers.spreadBits(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
