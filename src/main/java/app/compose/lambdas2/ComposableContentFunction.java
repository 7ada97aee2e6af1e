/*
 * Holds one argument and a kind code, and when invoked with a Composer and an Integer it renders
 * one of three screens with that argument and a flags value built from withIndex. The Integer's
 * value is never used; unboxing it or calling getClass only throws if it is null.
 */
package app.compose.lambdas2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;
import app.ui.finalevent.FinalEventScreen;
import errors.ErrorScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableContentFunction implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int kind;
    public final Object argument;
    public final int withIndex;

    /**
     * Argument order is withIndex, then kind, then the argument, so swapping the two ints selects
     * a different screen.
     */
    public ComposableContentFunction(int i, int i2, Object obj) {
        this.kind = i2;
        this.argument = obj;
        this.withIndex = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                num.getClass();
                // Every branch ORs 1 into withIndex before spreadBits, so withIndex 0 is passed on
                // as 1.
                TextFieldComposable.Render((Modifier) this.argument, composer, GeneralHelpers.spreadBits(this.withIndex | 1));
                return Unit.INSTANCE;
            case 1:
                num.getClass();
                FinalEventScreen.Content((Modifier) this.argument, composer, GeneralHelpers.spreadBits(this.withIndex | 1));
                return Unit.INSTANCE;
            default:
                num.intValue();
                // Any kind other than 0 or 1 lands here, so the argument must then be a Function0
                // or the cast throws ClassCastException.
                ErrorScreen.Show((Function0) this.argument, composer, GeneralHelpers.spreadBits(this.withIndex | 1));
                return Unit.INSTANCE;
        }
    }
}
