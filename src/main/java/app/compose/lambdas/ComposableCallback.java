/*
 * Stores a long, a TaggedFunction0, an ActionDispatcher, a Modifier and changed flags. On invoke
 * it passes them, with the Composer, to CasinoDataSource.ColorContent. The int passed to invoke is
 * unboxed and otherwise unused.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.pelladex.ui.TaggedFunction0;
import app.di.providers2.GeneralHelpers;
import app.ui.callbacks2.ActionDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Callback wrapper for Composable lambdas
public final class ComposableCallback implements Function2 {
    /**
     * Forwarded as ColorContent's first argument, a long.
     */
    public final long content;
    public final TaggedFunction0 items;
    public final ActionDispatcher modifier;
    public final Modifier isVisible;
    public final int $changed;

    public ComposableCallback(
            long j,
            TaggedFunction0 taggedFunction0,
            ActionDispatcher actionDispatcher,
            Modifier modifier,
            int i) {
        this.content = j;
        this.items = taggedFunction0;
        this.modifier = actionDispatcher;
        this.isVisible = modifier;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Same flag handling as the other wrappers: a stored $changed of 0 becomes 1 before
        // spreadBits. The result is passed as ColorContent's last argument.
        int newChanged = GeneralHelpers.spreadBits(this.$changed | 1);
        TaggedFunction0 taggedFunction0 = this.items;
        ActionDispatcher actionDispatcher = this.modifier;
        CasinoDataSource.ColorContent(
                this.content,
                taggedFunction0,
                actionDispatcher,
                this.isVisible,
                (Composer) composer,
                newChanged);
        return Unit.INSTANCE;
    }
}
