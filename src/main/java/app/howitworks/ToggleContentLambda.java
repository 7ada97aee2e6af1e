/*
 * Captures the arguments of one DropdownButtonKt.DropdownButton call and replays it on each
 * invoke, taking the Composer from the first argument and ignoring the second. The constructor
 * takes its arguments in the same order as the call.
 */
package app.howitworks;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleContentLambda implements Function2 {
    /**
     * Two booleans passed by position: $enabled goes first and $checked fourth, with the callback
     * and Modifier between them.
     */
    public final boolean $checked;
    public final boolean $enabled;
    public final MutableInteractionSource $interactionSource;
    public final Function0 $onCheckedChange;
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$default;

    public ToggleContentLambda(boolean enabled, Function0 onCheckedChange, Modifier modifier, boolean checked, MutableInteractionSource interactionSource, int changed, int defaults) {
        this.$enabled = enabled;
        this.$onCheckedChange = onCheckedChange;
        this.$modifier = modifier;
        this.$checked = checked;
        this.$interactionSource = interactionSource;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The stored defaults mask is forwarded unchanged, while $$changed has its lowest bit
        // forced on before spreading, so 0 becomes 1.
        int spreadBits = GeneralHelpers.spreadBits(this.$$changed | 1);
        DropdownButtonKt.DropdownButton(this.$enabled, this.$onCheckedChange, this.$modifier, this.$checked, this.$interactionSource, (Composer) obj, spreadBits, this.$$default);
        return Unit.INSTANCE;
    }
}
