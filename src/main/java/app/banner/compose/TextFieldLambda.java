/*
 * Captures a modifier, a label, an enabled flag, a long value, two handlers and change flags. When
 * invoked with a Composer, it forwards them in that order to BonusCodeKt.BonusCodeInput. The
 * second argument is only null-checked through getClass(), so a null throws NullPointerException.
 */
package app.banner.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    public final boolean enabled;
    public final int changedFlags;
    /**
     * The value is a primitive long that is passed straight to BonusCodeInput. Nothing in the
     * shown code reads or changes it.
     */
    public final long value;
    public final String label;
    public final Modifier modifier;
    public final Function1 onValueChange;
    public final Function0 onAction;

    public TextFieldLambda(Modifier modifier, String label, boolean enabled, long value, Function1 onValueChange, Function0 onAction, int changedFlags) {
        this.modifier = modifier;
        this.label = label;
        this.enabled = enabled;
        this.value = value;
        this.onValueChange = onValueChange;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 of the stored flags is forced on before spreadBits, so 0 becomes 1.
        int flags = GeneralHelpers.spreadBits(this.changedFlags | 1);
        Function1 valueChangeFn = this.onValueChange;
        Function0 actionFn = this.onAction;
        BonusCodeKt.BonusCodeInput(this.modifier, this.label, this.enabled, this.value, valueChangeFn, actionFn, composer, flags);
        return Unit.INSTANCE;
    }
}
