package app.ui.compose;

import app.di.providers2.GeneralHelpers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Re-invokes the composable with the captured arguments when its scope restarts.
public final class ProgressIndicatorLambda implements Function2 {
    public final String text;

    public final Modifier modifier;

    public final long firstColor;

    public final long secondColor;

    public final float value;

    public final Function3 content;

    public final Function0 onClick;

    public final int changed;

    public final int defaults;

    /**
     * value is the only float argument. The two long colors share a type, so swapping them
     * compiles but inverts the colors.
     */
    public ProgressIndicatorLambda(String text, Modifier modifier, long firstColor, long secondColor, float value, Function3 content, Function0 onClick, int changed, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.value = value;
        this.content = content;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // This calls TopAppBarWithBack, not the TopAppBarHelpers2 title used
        // elsewhere. Bit 0 is set on changed first, and the second argument is never read.
        int changedFlags = GeneralHelpers.spreadBits(this.changed | 1);
        TopAppBarWithBackKt.TopAppBarWithBack(this.text, this.modifier, this.firstColor, this.secondColor, this.value, this.content, this.onClick, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
