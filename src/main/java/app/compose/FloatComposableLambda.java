/*
 * Holds a slider's value, content callback and change flags; each time it is invoked with a
 * Composer and an Integer it calls SliderComposable.Slider again with the same stored values and
 * returns Unit.
 */
package app.compose;

import app.di.providers2.GeneralHelpers;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FloatComposableLambda implements Function2 {
    public final int changedFlags;
    public final Function1 content;
    public final float value;

    public FloatComposableLambda(float value, Function1 content, int changedFlags) {
        this.value = value;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // A null or non-Integer second argument throws before Slider runs, and the flags are
        // passed with their lowest bit forced on.
        SliderComposable.Slider(this.value, this.content, composer, GeneralHelpers.spreadBits(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
