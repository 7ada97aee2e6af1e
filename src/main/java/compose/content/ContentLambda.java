/*
 * Adapts a call to OutcomeComposables.Content into a two-argument Kotlin function invoked with a
 * Composer, capturing the state, modifier, two callbacks and change flags at construction.
 */
package compose.content;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ctcstate.CtcCodesState;

public final class ContentLambda implements Function2 {
    public final CtcCodesState state;
    public final Modifier modifier;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final int changedFlags;

    public ContentLambda(CtcCodesState state, Modifier modifier, Function0 function0, Function0 function02, int i) {
        this.state = state;
        this.modifier = modifier;
        this.onPrimary = function0;
        this.onSecondary = function02;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object value) {
        Composer composer = (Composer) obj;
        // The stored flags are ORed with 1 before GeneralHelpers.spreadBits, e.g. stored 6 becomes
        // 7; the second invoke argument is ignored.
        final int changed = GeneralHelpers.spreadBits(changedFlags | 1);
        OutcomeComposables.Content(state, modifier, onPrimary, onSecondary, composer, changed);
        return Unit.INSTANCE;
    }
}
