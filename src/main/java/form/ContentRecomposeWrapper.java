/*
 * Replays FormComposable.FormContent with a stored FormState, action callback, changed and flags
 * whenever Compose invokes it with a composer and an Integer.
 */
package form;

import androidx.compose.runtime.Composer;

import formmodel.FormState;
import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentRecomposeWrapper implements Function2 {
    public final FormState state;
    public final Function0 onAction;
    public final int changed;
    public final int flags;

    public ContentRecomposeWrapper(FormState state, Function0 onAction, int changed, int flags) {
        this.state = state;
        this.onAction = onAction;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        Composer composerInstance = (Composer) composer;
        ((Integer) unused).getClass();
        // Only changed is altered: its lowest bit is forced on (for example, 2 becomes 3) before
        // spreadBits, and flags is passed as stored.
        int bits = GeneralHelpers.spreadBits(changed | 1);
        FormComposable.FormContent(state, onAction, composerInstance, bits, flags);
        return Unit.INSTANCE;
    }
}
