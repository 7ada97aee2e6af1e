package compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.di.providers2.GeneralHelpers;

/**
 * Calls counterText again with the captured modifier, text and flags each time it is invoked.
 */
public final class ComposableRenderLambda implements Function2 {

    public final int changed;

    public final int defaultFlags;

    public final Modifier modifier;

    public final String text;

    public ComposableRenderLambda(Modifier modifier, String text, int defaultFlags, int changed) {
        this.defaultFlags = defaultFlags;
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // changed | 1 always sets the lowest bit before spreadBits. For example, changed 4 passes
        // 5, and changed 5 stays 5.
        CodeCounterComposablesKt.counterText(this.modifier, this.text, (Composer) obj, this.defaultFlags, GeneralHelpers.spreadBits(this.changed | 1));
        return Unit.INSTANCE;
    }
}
