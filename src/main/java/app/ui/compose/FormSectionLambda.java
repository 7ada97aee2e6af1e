/*
 * Stores every argument of one TopAppBarLayoutKt.TopAppBarScreen call and replays that call with a
 * given Composer. The stored values are a title, an action callback, a modifier, three slot
 * lambdas, a position, two colors as longs, window insets, scoped content and a content lambda.
 * They are forwarded in the same order the constructor took them.
 */
package app.ui.compose;

import app.di.providers2.GeneralHelpers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Re-invokes the composable with the captured arguments when its scope restarts.
public final class FormSectionLambda implements Function2 {
    public final String title;

    public final Function0 onAction;

    public final Modifier modifier;

    public final Function2 firstSlot;

    public final Function2 secondSlot;

    public final Function2 thirdSlot;

    public final int position;

    public final long firstColor;

    public final long secondColor;

    /**
     * This holds WindowInsets and fills the tenth argument position of TopAppBarScreen.
     */
    public final WindowInsets textStyle;

    public final Function3 scopedContent;

    /**
     * Stored as a ComposableLambda but cast to Function2 when forwarded.
     */
    public final ComposableLambda content;

    /**
     * Two changed flag words are captured, and each is spread separately on invoke; defaults stays
     * a single word.
     */
    public final int changed;

    public final int changed1;

    public final int defaults;

    public FormSectionLambda(String title, Function0 onAction, Modifier modifier, Function2 firstSlot, Function2 secondSlot, Function2 thirdSlot, int position, long firstColor, long secondColor, WindowInsets textStyle, Function3 scopedContent, ComposableLambda content, int changed, int changed1, int defaults) {
        this.title = title;
        this.onAction = onAction;
        this.modifier = modifier;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.position = position;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.textStyle = textStyle;
        this.scopedContent = scopedContent;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the first word gets bit 0 forced on before spreading; the second invoke argument is
        // ignored.
        int changedFlags = GeneralHelpers.spreadBits(this.changed | 1);
        // changed1 is spread as captured, with no bit added.
        int changedFlags1 = GeneralHelpers.spreadBits(this.changed1);
        // The cast of content to Function2 succeeds only if the stored lambda implements
        // Function2.
        TopAppBarLayoutKt.TopAppBarScreen(this.title, this.onAction, this.modifier, this.firstSlot, this.secondSlot, this.thirdSlot, this.position, this.firstColor, this.secondColor, this.textStyle, this.scopedContent, (Function2) this.content, composer, changedFlags, changedFlags1, this.defaults);
        return Unit.INSTANCE;
    }
}
