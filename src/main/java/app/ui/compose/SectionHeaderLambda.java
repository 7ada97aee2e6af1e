/*
 * Stores a modifier, a shape and a content lambda from one TopAppBarPaddingKt.TopAppBarPadding
 * call, and replays that call with a given Composer when invoked.
 */
package app.ui.compose;

import app.di.providers2.GeneralHelpers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Re-invokes the composable with the captured arguments when its scope restarts.
public final class SectionHeaderLambda implements Function2 {
    public final Modifier modifier;

    public final Shape shape;

    /**
     * Stored as a ComposableLambda and cast to Function2 when forwarded.
     */
    public final ComposableLambda content;

    public final int changed;

    public final int defaults;

    public SectionHeaderLambda(Modifier modifier, Shape shape, ComposableLambda content, int changed, int defaults) {
        this.modifier = modifier;
        this.shape = shape;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // changed gets bit 0 set before GeneralHelpers.spreadBits; defaults passes through as
        // captured, and the second invoke argument is never read.
        int changedFlags = GeneralHelpers.spreadBits(this.changed | 1);
        TopAppBarPaddingKt.TopAppBarPadding(this.modifier, this.shape, (Function2) this.content, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
