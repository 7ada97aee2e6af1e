/*
 * Replays SecuritySettingsKt.SecuritySettingItem. The constructor takes title, hint, click
 * handler, the enabled and readOnly flags, a value-change handler, a Modifier and two flag words.
 * invoke() passes them in that order with the Composer it is given.
 */
package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds all arguments of SecuritySettingItem so invoke() can repeat the call with the Composer it
 * receives.
 */
public final class FormFieldLambda implements Function2 {
    public final int changedFlags;
    public final int defaultFlags;
    public final boolean enabled;
    public final String hint;
    public final Modifier modifier;
    public final Function0 onClick;
    public final Function1 onValueChange;
    public final boolean readOnly;
    public final String title;

    public FormFieldLambda(String title, String hint, Function0 onClick, boolean enabled, boolean readOnly, Function1 onValueChange, Modifier modifier, int changedFlags, int defaultFlags) {
        this.title = title;
        this.hint = hint;
        this.onClick = onClick;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only changedFlags is modified, by setting bit 0 before spreadBits, so 2 becomes 3.
        // defaultFlags goes through as stored.
        int changed = GeneralHelpers.spreadBits(changedFlags | 1);
        Modifier modifier = this.modifier;
        int defaultFlags = this.defaultFlags;
        SecuritySettingsKt.SecuritySettingItem(this.title, this.hint, this.onClick, this.enabled, this.readOnly, onValueChange, modifier, composer, changed, defaultFlags);
        return Unit.INSTANCE;
    }
}
