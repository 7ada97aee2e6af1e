/*
 * Captures a Modifier, a label, a FormState.Style, an action callback and changed. On each invoke
 * it calls FormComposable.FormTextField with them plus the composer, then returns Unit.
 */
package form;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import formmodel.FormState;
import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldRecomposeWrapper implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final FormState.Style style;
    public final Function0 onAction;
    public final int changed;

    public TextFieldRecomposeWrapper(Modifier modifier, String label, FormState.Style style, Function0 onAction, int changed) {
        this.modifier = modifier;
        this.label = label;
        this.style = style;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        Composer composerInstance = (Composer) composer;
        ((Integer) unused).intValue();
        // The Integer from the caller is only unboxed to fail on null; the value FormTextField
        // gets comes from changed alone, for example 8 becomes 9 before spreadBits.
        int bits = GeneralHelpers.spreadBits(changed | 1);
        FormComposable.FormTextField(modifier, label, style, onAction, composerInstance, bits);
        return Unit.INSTANCE;
    }
}
