/*
 * Delays one of two three-argument composable calls, with a value, an enabled flag and a content
 * function, until a Composer arrives. Kind 0 draws GPay amount inputs with a Function1 callback.
 * Any other kind draws an app theme preview wrapping a Function2 content block. The content field
 * is typed as the general Function so it can hold either arity.
 */
package app.callbacks2;

import app.howitworks.AppThemePreviewKt;
import app.howitworks.PreviewAppThemeBundle;

import androidx.compose.runtime.Composer;

import app.di.providers2.GeneralHelpers;

import kotlin.Function;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConditionalComposeLambda implements Function2 {
    public final /* synthetic */ int kind;
    public final Object value;
    public final /* synthetic */ boolean enabled;
    public final Function content;
    public final /* synthetic */ int changed;

    /**
     * The last int is the kind and the fourth is the changed value, so (state, true, onInput, 3,
     * 0) gives kind 0 with changed 3.
     */
    public /* synthetic */ ConditionalComposeLambda(Object obj, boolean z, Function anyFunction, int i, int i2) {
        this.kind = i2;
        this.value = obj;
        this.enabled = z;
        this.content = anyFunction;
        this.changed = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                GPayScreen.AmountInputs((GPayState) this.value, this.enabled, (Function1) this.content, composer, GeneralHelpers.spreadBits(this.changed | 1));
                return Unit.INSTANCE;
            default:
                // AppThemePreview also receives a trailing 0, which AmountInputs does not take.
                AppThemePreviewKt.AppThemePreview((PreviewAppThemeBundle) this.value, this.enabled, (Function2) this.content, composer, GeneralHelpers.spreadBits(this.changed | 1), 0);
                return Unit.INSTANCE;
        }
    }
}
