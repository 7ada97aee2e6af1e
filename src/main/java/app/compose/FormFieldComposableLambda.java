/*
 * Stores every argument of FormComposable.FormField except the Composer, so invoking it with a
 * Composer and an Integer repeats the same FormField call and returns Unit. The Integer is only
 * cast and dereferenced, so a null or non-Integer value throws before FormField runs. The stored
 * fields are final and are reused unchanged on every call.
 */
package app.compose;

import app.di.providers2.GeneralHelpers;
import app.ui.state.DataModel;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormFieldComposableLambda implements Function2 {
    public final int changedFlags;
    public final boolean enabled;
    public final int flags;
    public final int label;
    public final Integer labelRes;
    public final Modifier modifier;
    public final Function1 onChanged;
    public final Function1 onFocusChanged;
    public final DataModel state;

    public FormFieldComposableLambda(boolean enabled, DataModel state, int flags, Modifier modifier, Function1 onChanged, Function1 onFocusChanged, Integer labelRes, int label, int changedFlags) {
        this.enabled = enabled;
        this.state = state;
        this.flags = flags;
        this.modifier = modifier;
        this.onChanged = onChanged;
        this.onFocusChanged = onFocusChanged;
        this.labelRes = labelRes;
        this.label = label;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Arguments keep FormField's own order, with the Composer placed just before the flags,
        // and changedFlags goes out with its lowest bit set.
        FormComposable.FormField(this.enabled, this.state, this.flags, this.modifier, this.onChanged, this.onFocusChanged, this.labelRes, this.label, composer, GeneralHelpers.spreadBits(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
