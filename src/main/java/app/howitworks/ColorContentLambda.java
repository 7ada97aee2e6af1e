/*
 * Captures the arguments of one TintedIconKt.tintedIcon call and replays that call on each invoke,
 * using the first argument as the Composer and ignoring the second.
 */
package app.howitworks;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColorContentLambda implements Function2 {
    public final long $backgroundColor;
    public final long $borderColor;
    public final Modifier $modifier;
    /**
     * The only colour kept as a Color object, so unlike the two long colours it can be null.
     */
    public final Color $tintColor;
    public final int $viewType;
    public final int $$changed;
    public final int $$default;

    public ColorContentLambda(int viewType, Modifier modifier, long backgroundColor, long borderColor, Color tintColor, int changed, int defaults) {
        this.$viewType = viewType;
        this.$modifier = modifier;
        this.$backgroundColor = backgroundColor;
        this.$borderColor = borderColor;
        this.$tintColor = tintColor;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The lowest bit of $$changed is forced on before spreading, so 4 becomes 5; the defaults
        // mask is forwarded as stored.
        int spreadBits = GeneralHelpers.spreadBits(this.$$changed | 1);
        Color color = this.$tintColor;
        TintedIconKt.tintedIcon(this.$viewType, this.$modifier, this.$backgroundColor, this.$borderColor, color, (Composer) obj, spreadBits, this.$$default);
        return Unit.INSTANCE;
    }
}
