/*
 * Holds a boolean, a Function0 callback, a Modifier and changed flags. On invoke it passes them,
 * with the Composer, to CasinoDataSource.ToggleContent. The int argument to invoke is unboxed and
 * not used.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleComposableCallback implements Function2 {
    public final boolean content;
    public final Function0 items;
    public final Modifier modifier;
    public final int $changed;

    public ToggleComposableCallback(
            boolean z,
            Function0 function0,
            Modifier modifier,
            int i) {
        this.content = z;
        this.items = function0;
        this.modifier = modifier;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The low bit is forced on before spreadBits, as in the other wrappers, so a stored 6
        // becomes 7.
        int newChanged = GeneralHelpers.spreadBits(this.$changed | 1);
        Function0 function0 = this.items;
        CasinoDataSource.ToggleContent(
                this.content,
                function0,
                this.modifier,
                (Composer) composer,
                newChanged);
        return Unit.INSTANCE;
    }
}
