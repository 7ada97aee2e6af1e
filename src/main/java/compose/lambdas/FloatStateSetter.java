/*
 * Function2 over two Floats that stores the first value into the captured MutableState and ignores
 * the second.
 */
package compose.lambdas;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.graphics.Brush;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatStateSetter implements Function2 {

    public final MutableState state;

    public FloatStateSetter(MutableState mutableBooleanState) {
        this.state = mutableBooleanState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        float floatValue = ((Float) obj).floatValue();
        ((Float) obj2).floatValue();
        Brush brush = CodeCounterComposablesKt.gradientBrush;
        this.state.setValue(Float.valueOf(floatValue));
        return Unit.INSTANCE;
    }
}
