/*
 * Captures a Modifier, two long colours and a float stroke width for one DividerKt.Divider call,
 * and repeats that call whenever invoke runs, using the first argument as the Composer.
 */
package app.howitworks;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressContentLambda implements Function2 {
    public final long $backgroundColor;
    public final long $contentColor;
    public final Modifier $modifier;
    /**
     * A float, passed to Divider third, between the two long colours.
     */
    public final float $strokeWidth;
    public final int $$changed;
    public final int $$default;

    public ProgressContentLambda(Modifier modifier, long backgroundColor, float strokeWidth, long contentColor, int changed, int defaults) {
        this.$modifier = modifier;
        this.$backgroundColor = backgroundColor;
        this.$strokeWidth = strokeWidth;
        this.$contentColor = contentColor;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // $$changed gets its lowest bit set and is spread; the defaults mask goes as Divider's last
        // argument, with strokeCap (bit 16) left to its default.
        int spreadBits = GeneralHelpers.spreadBits(this.$$changed | 1);
        // The literal 0 fills Divider's fifth slot; OR-ing 16 keeps any stored default bits, so a
        // stored mask of 2 goes out as 18 and a stored 16 stays 16.
        DividerKt.Divider(this.$modifier, this.$backgroundColor, this.$strokeWidth, this.$contentColor, 0, (Composer) obj, spreadBits, this.$$default | 16);
        return Unit.INSTANCE;
    }
}
