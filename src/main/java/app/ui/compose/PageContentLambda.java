/*
 * Stores the arguments of one TopAppBarLayoutKt.TopAppBarLayout call and replays it with a given
 * Composer when invoked. The stored values are a modifier, four slot lambdas, a position, two
 * colors held as longs, window insets and a content lambda.
 */
package app.ui.compose;

import app.di.providers2.GeneralHelpers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Re-invokes the composable with the captured arguments when its scope restarts.
public final class PageContentLambda implements Function2 {
    public final Modifier modifier;

    public final Function2 firstSlot;

    public final Function2 secondSlot;

    public final Function2 thirdSlot;

    public final Function2 fourthSlot;

    public final int position;

    public final long firstColor;

    public final long secondColor;

    public final WindowInsets textStyle;

    /**
     * This is kept as a ComposableLambda and cast to Function3 when forwarded, unlike
     * FormSectionLambda, which casts its content to Function2.
     */
    public final ComposableLambda content;

    /**
     * Only one changed word is captured here, and defaults is forwarded untouched.
     */
    public final int changed;

    public final int defaults;

    public PageContentLambda(Modifier modifier, Function2 firstSlot, Function2 secondSlot, Function2 thirdSlot, Function2 fourthSlot, int position, long firstColor, long secondColor, WindowInsets textStyle, ComposableLambda content, int changed, int defaults) {
        this.modifier = modifier;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.fourthSlot = fourthSlot;
        this.position = position;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.textStyle = textStyle;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is forced on before spreading; the second invoke argument goes unused.
        int changedFlags = GeneralHelpers.spreadBits(this.changed | 1);
        TopAppBarLayoutKt.TopAppBarLayout(this.modifier, this.firstSlot, this.secondSlot, this.thirdSlot, this.fourthSlot, this.position, this.firstColor, this.secondColor, this.textStyle, (Function3) this.content, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
