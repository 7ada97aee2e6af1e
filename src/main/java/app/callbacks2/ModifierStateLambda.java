/*
 * Holds every argument of GPayScreen.GPayRoot so it can be called again with a new Composer. The
 * state, modifier, enabled flag and change callback pass through unchanged. The two int flags are
 * treated differently.
 */
package app.callbacks2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModifierStateLambda implements Function2 {
    public final /* synthetic */ GPayState state;
    public final Modifier modifier;
    public final boolean enabled;
    public final /* synthetic */ Function1 onChange;
    public final int changed;
    /**
     * Passed on raw, without the bit-setting and mapping applied to changed.
     */
    public final int flags;

    public /* synthetic */ ModifierStateLambda(GPayState gPayState, Modifier modifier, boolean z, Function1 function1, int i, int i2) {
        this.state = gPayState;
        this.modifier = modifier;
        this.enabled = z;
        this.onChange = function1;
        this.changed = i;
        this.flags = i2;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // With changed 2 and flags 1, GPayRoot receives spreadBits(3) and 1.
        GPayScreen.GPayRoot(this.state, this.modifier, this.enabled, this.onChange, composer, GeneralHelpers.spreadBits(this.changed | 1), this.flags);
        return Unit.INSTANCE;
    }
}
