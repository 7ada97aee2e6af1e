/*
 * Renders the portal state preview with no data of its own, passing only a flags value made from
 * withIndex with its lowest bit set, so 0 becomes 1 and 4 becomes 5.
 */
package app.portal;

import androidx.compose.runtime.Composer;

import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewContentFunction implements Function2 {
    public final int withIndex;

    public PreviewContentFunction(int i) {
        this.withIndex = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        PortalStateComposables.PortalStatePreview(composer, GeneralHelpers.spreadBits(this.withIndex | 1));
        return Unit.INSTANCE;
    }
}
