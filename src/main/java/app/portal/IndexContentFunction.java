/*
 * Renders one indexed section for a fixed index, passing the stored index and a flags value from
 * withIndex with its lowest bit set.
 */
package app.portal;

import androidx.compose.runtime.Composer;

import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexContentFunction implements Function2 {
    public final int index;
    public final int withIndex;

    /**
     * Both are plain ints, so swapping index and withIndex still compiles.
     */
    public IndexContentFunction(int i, int i2) {
        this.index = i;
        this.withIndex = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        SectionComposables.IndexedSection(this.index, composer, GeneralHelpers.spreadBits(this.withIndex | 1));
        return Unit.INSTANCE;
    }
}
