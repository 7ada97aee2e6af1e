/*
 * Replays FormComposable.FormPreview with only the composer and a changed value whose lowest bit
 * is forced on before GeneralHelpers.spreadBits. The Integer argument is unboxed and dropped, so
 * it must be non-null.
 */
package form;

import androidx.compose.runtime.Composer;

import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagRecomposeWrapper implements Function2 {

    public final int changed;

    public FlagRecomposeWrapper(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        Composer composerInstance = (Composer) composer;
        ((Integer) unused).intValue();

        int bits = GeneralHelpers.spreadBits(changed | 1);
        FormComposable.FormPreview(composerInstance, bits);
        return Unit.INSTANCE;
    }
}
