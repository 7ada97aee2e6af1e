/*
 * Captures every argument of a single ErrorCloudKt.SadCloudError call so that invoke can repeat it
 * with whichever Composer it is given. All values are fixed at construction, and the defaults mask
 * is forwarded unchanged.
 */
package app.howitworks;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CardContentLambda implements Function2 {
    public final long $containerColor;
    public final String $description;
    public final Function2 $icon;
    /**
     * Held as a Color object rather than a long like the other two colours, so it can also be
     * null.
     */
    public final Color $iconColor;
    public final String $label;
    public final Function0 $onRetry;
    public final Modifier $modifier;
    public final long $textColor;
    public final int $$changed;
    public final int $$default;

    public CardContentLambda(Modifier modifier, String label, String description, long containerColor, long textColor, Function2 icon, Color iconColor, Function0 onRetry, int changed, int defaults) {
        this.$modifier = modifier;
        this.$label = label;
        this.$description = description;
        this.$containerColor = containerColor;
        this.$textColor = textColor;
        this.$icon = icon;
        this.$iconColor = iconColor;
        this.$onRetry = onRetry;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the first argument is read, and it must be a Composer or the cast throws; the
        // second is ignored. The stored $$changed has its lowest bit forced on before spreading,
        // so a stored 0 goes in as 1 and a stored 6 as 7.
        int spreadBits = GeneralHelpers.spreadBits(this.$$changed | 1);
        Function0 onRetry = this.$onRetry;
        ErrorCloudKt.SadCloudError(this.$modifier, this.$label, this.$description, this.$containerColor, this.$textColor, this.$icon, this.$iconColor, onRetry, (Composer) obj, spreadBits, this.$$default);
        return Unit.INSTANCE;
    }
}
