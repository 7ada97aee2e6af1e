/*
 * Captures the arguments of one ItemRowKt.ItemRowLayout call, including leading and trailing
 * composable slots and the main content, and replays that call on each invoke with the Composer
 * passed as first argument. The constructor takes its arguments in the same order as the call.
 */
package app.howitworks;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;
import content.ComposableContent;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StyledContentLambda implements Function2 {
    public final long $backgroundColor;
    public final long $borderColor;
    public final ComposableContent $content;
    public final long $contentColor;
    public final boolean $enabled;
    /**
     * $leading and $trailing are both untyped Function2 values passed straight through, so mixing
     * them up compiles but swaps the two slots.
     */
    public final Function2 $leading;
    public final Modifier $modifier;
    public final Shape $shape;
    public final long $textColor;
    public final Function2 $trailing;
    public final int $$changed;

    public StyledContentLambda(Modifier modifier, Function2 leading, Function2 trailing, boolean enabled, Shape shape, long backgroundColor, long contentColor, long borderColor, long textColor, ComposableContent content, int changed) {
        this.$modifier = modifier;
        this.$leading = leading;
        this.$trailing = trailing;
        this.$enabled = enabled;
        this.$shape = shape;
        this.$backgroundColor = backgroundColor;
        this.$contentColor = contentColor;
        this.$borderColor = borderColor;
        this.$textColor = textColor;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // No defaults mask is captured or passed; the call ends with the Composer and $$changed
        // after its lowest bit is forced on and spread, as 8 becoming 9.
        int spreadBits = GeneralHelpers.spreadBits(this.$$changed | 1);
        ComposableContent content = this.$content;
        ItemRowKt.ItemRowLayout(this.$modifier, this.$leading, this.$trailing, this.$enabled, this.$shape, this.$backgroundColor, this.$contentColor, this.$borderColor, this.$textColor, content, (Composer) obj, spreadBits);
        return Unit.INSTANCE;
    }
}
