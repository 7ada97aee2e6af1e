/*
 * Captures the arguments of a CasinoDataSource.StateContent call so the Composer can run it again.
 * invoke ignores its int argument and sets the low bit of the stored changed flags. It then
 * forwards the five stored values, the Composer and the new flags.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.pelladex.ui.TaggedFunction0;
import app.di.providers2.GeneralHelpers;
import app.ui.callbacks2.ActionDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ClickableComposableCallback implements Function2 {
    public final ContentState content;
    public final TaggedFunction0 items;
    public final Function1 modifier;
    public final ActionDispatcher isVisible;
    public final Modifier enabled;
    public final int $changed;

    public ClickableComposableCallback(
            ContentState contentState,
            TaggedFunction0 taggedFunction0,
            Function1 function1,
            ActionDispatcher actionDispatcher,
            Modifier modifier,
            int i) {
        this.content = contentState;
        this.items = taggedFunction0;
        this.modifier = function1;
        this.isVisible = actionDispatcher;
        this.enabled = modifier;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The low bit of $changed is set before spreadBits, so 2 becomes 3. ComposableCallback and
        // ToggleComposableCallback use the same rule.
        int newChanged = GeneralHelpers.spreadBits(this.$changed | 1);
        TaggedFunction0 taggedFunction0 = this.items;
        ActionDispatcher actionDispatcher = this.isVisible;
        Modifier modifier = this.enabled;
        // Arguments are matched by position, not by field name: content, items, modifier (a
        // Function1), isVisible (an ActionDispatcher) and enabled (a Modifier). Keep this order if
        // the fields are renamed or reordered.
        CasinoDataSource.StateContent(
                this.content,
                taggedFunction0,
                (Function1) this.modifier,
                actionDispatcher,
                modifier,
                (Composer) composer,
                newChanged);
        return Unit.INSTANCE;
    }
}
