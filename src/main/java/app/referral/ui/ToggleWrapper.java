/*
 * Draws either the expand toggle or a top bar toggle through one Composer lambda. The constructor
 * used sets kind: modifier-first builds kind 0 and boolean-first builds kind 1, and both store the
 * same checked state, callback and flags.
 */
package app.referral.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;

import home.topbar.TopBarComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleWrapper implements Function2 {

    public final int kind;
    public final Modifier modifier;
    public final boolean checked;
    public final Function0 onToggle;
    public final int changedFlags;

    /**
     * Builds kind 0; the parameter order is what tells the two constructors apart.
     */
    public ToggleWrapper(Modifier modifier, boolean checked, Function0 onToggle, int changedFlags) {
        this.kind = 0;
        this.modifier = modifier;
        this.checked = checked;
        this.onToggle = onToggle;
        this.changedFlags = changedFlags;
    }

    public ToggleWrapper(boolean checked, Function0 onToggle, Modifier modifier, int changedFlags) {
        this.kind = 1;
        this.checked = checked;
        this.onToggle = onToggle;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        Object changed = (Integer) changedArg;
        // getClass throws on a null argument for both kinds; the value itself is not forwarded.
        changed.getClass();
        switch (kind) {
            case 0: {
                int safeChanged = GeneralHelpers.spreadBits(changedFlags | 1);
                RafScreenKt.ExpandToggle(modifier, checked, onToggle, composer, safeChanged);
                return Unit.INSTANCE;
            }
            default: {
                int safeChanged = GeneralHelpers.spreadBits(changedFlags | 1);
                // The top bar toggle takes the modifier after the callback, matching the kind 1
                // constructor's order.
                TopBarComposables.toggle(checked, onToggle, modifier, composer, safeChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
