/*
 * Captures the nine arguments of one ItemRowKt.ItemRow call and replays them, in the same order
 * the constructor received them, each time invoke runs with a Composer as its first argument.
 */
package app.howitworks;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;
import app.animation.AnimatedItem;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RowContentLambda implements Function2 {
    /**
     * The five colours are plain longs passed by position, so swapping two constructor arguments
     * still compiles but hands ItemRow the wrong colour.
     */
    public final long $backgroundColor;
    public final long $borderColor;
    public final long $contentColor;
    public final boolean $enabled;
    public final long $iconColor;
    public final AnimatedItem $item;
    public final Modifier $modifier;
    public final Shape $shape;
    public final long $textColor;
    public final int $$changed;

    public RowContentLambda(AnimatedItem item, Modifier modifier, boolean enabled, Shape shape, long backgroundColor, long contentColor, long borderColor, long iconColor, long textColor, int changed) {
        this.$item = item;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$shape = shape;
        this.$backgroundColor = backgroundColor;
        this.$contentColor = contentColor;
        this.$borderColor = borderColor;
        this.$iconColor = iconColor;
        this.$textColor = textColor;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // ItemRow takes no defaults mask; the Composer is followed only by $$changed with its
        // lowest bit forced on and spread.
        int spreadBits = GeneralHelpers.spreadBits(this.$$changed | 1);
        ItemRowKt.ItemRow(this.$item, this.$modifier, this.$enabled, this.$shape, this.$backgroundColor, this.$contentColor, this.$borderColor, this.$iconColor, this.$textColor, (Composer) obj, spreadBits);
        return Unit.INSTANCE;
    }
}
