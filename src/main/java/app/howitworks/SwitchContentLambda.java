/*
 * Captures the arguments of one ThemedSurfaceKt.ThemedSurface call, namely a Modifier, two
 * booleans, an interaction source and a no-argument callback, and replays it each time invoke runs
 * with the Composer as first argument.
 */
package app.howitworks;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchContentLambda implements Function2 {
    /**
     * $enabled and $checked are both booleans passed by position, enabled before checked, so
     * swapping them in a caller still compiles.
     */
    public final boolean $checked;
    public final boolean $enabled;
    public final MutableInteractionSource $interactionSource;
    public final Function0 $onCheckedChange;
    public final Modifier $modifier;
    public final int $$changed;

    public SwitchContentLambda(Modifier modifier, boolean enabled, boolean checked, MutableInteractionSource interactionSource, Function0 onCheckedChange, int changed) {
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$checked = checked;
        this.$interactionSource = interactionSource;
        this.$onCheckedChange = onCheckedChange;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // No defaults mask is stored, so the last argument is the constant 0.
        int spreadBits = GeneralHelpers.spreadBits(this.$$changed | 1);
        ThemedSurfaceKt.ThemedSurface(this.$modifier, this.$enabled, this.$checked, this.$interactionSource, this.$onCheckedChange, (Composer) obj, spreadBits, 0);
        return Unit.INSTANCE;
    }
}
