/*
 * Renders the title section with a stored title, subtitle, action list and two callbacks, all
 * passed unchanged in constructor order, plus a flags value from withIndex with its lowest bit
 * set.
 */
package app.portal;

import androidx.compose.runtime.Composer;

import app.di.providers2.GeneralHelpers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitleContentFunction implements Function2 {
    public final String title;
    public final String subtitle;
    public final List actions;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final int withIndex;

    /**
     * Title and subtitle are both Strings and both callbacks are Function0, so swapping either
     * pair compiles but renders them in the wrong places.
     */
    public TitleContentFunction(String str, String str2, List list, Function0 function0, Function0 function02, int i) {
        this.title = str;
        this.subtitle = str2;
        this.actions = list;
        this.onPrimary = function0;
        this.onSecondary = function02;
        this.withIndex = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        TitleComposables.TitleSection(this.title, this.subtitle, this.actions, this.onPrimary, this.onSecondary, composer, GeneralHelpers.spreadBits(this.withIndex | 1));
        return Unit.INSTANCE;
    }
}
