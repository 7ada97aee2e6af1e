/*
 * Captures a title text, a color and two flag words, so that invoking it with a Composer calls
 * TopAppBarHelpers2.TopAppBarTitle again with the same values.
 */
package app.ui.compose;

import app.di.providers2.GeneralHelpers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Re-invokes the composable with the captured arguments when its scope restarts.
public final class ColoredLabelLambda implements Function2 {
    public final String text;

    public final Color color;

    /**
     * The changed flags are captured from the original call and processed on invoke; defaults is
     * forwarded unchanged.
     */
    public final int changed;

    public final int defaults;

    public ColoredLabelLambda(String text, Color color, int changed, int defaults) {
        this.text = text;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is forced on before GeneralHelpers.spreadBits transforms the flags; the second
        // invoke argument is not read.
        int changedFlags = GeneralHelpers.spreadBits(this.changed | 1);
        TopAppBarHelpers2.TopAppBarTitle(this.text, this.color, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
