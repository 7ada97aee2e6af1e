/*
 * Wraps a ThunderbiteScreen call in a Kotlin Function2 so the composition can call it again later
 * with the same arguments. The constructor stores the screen state, six callbacks and a
 * changed-flags int. invoke receives a Composer and an int, and re-issues the call with the stored
 * values and that Composer. The incoming int is unboxed but not otherwise used.
 */
package app.auth.validation;

import androidx.compose.runtime.Composer;

import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Compose content wrapper

public final class ComposeContentWrapper implements Function2 {
    public final ThunderbiteUiState elements;
    public final Function1 onInsetProvided;
    public final Function0 onStateChanged;
    public final Function0 onResize;
    public final Function0 onUserActivity;
    public final Function0 onInit;
    public final Function0 onMountedChanged;
    public final int $changed;

    public ComposeContentWrapper(
            ThunderbiteUiState thunderbiteUiState,
            Function1 function1,
            Function0 function0,
            Function0 function02,
            Function0 function03,
            Function0 function04,
            Function0 function05,
            int i) {
        this.elements = thunderbiteUiState;
        this.onInsetProvided = function1;
        this.onStateChanged = function0;
        this.onResize = function02;
        this.onUserActivity = function03;
        this.onInit = function04;
        this.onMountedChanged = function05;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The low bit of $changed is forced on before GeneralHelpers.spreadBits, so a stored value
        // of 4 becomes 5 first. The result is passed as ThunderbiteScreen's last argument.
        int newChanged = GeneralHelpers.spreadBits(this.$changed | 1);
        ThunderbiteScreenKt.ThunderbiteScreen(
                this.elements,
                this.onInsetProvided,
                this.onStateChanged,
                this.onResize,
                this.onUserActivity,
                this.onInit,
                this.onMountedChanged,
                (Composer) composer,
                newChanged);
        // Unit is returned because the Function2 contract requires an Object result.
        return Unit.INSTANCE;
    }
}
