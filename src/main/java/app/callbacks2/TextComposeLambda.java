/*
 * Holds four strings and a click callback so CasinoDataSource.TextBlock can be called again with a
 * new Composer. The strings keep their constructor order.
 */
package app.callbacks2;

import androidx.compose.runtime.Composer;

import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextComposeLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final String label;
    public final String text;
    public final Function0 onClick;
    /**
     * Changed value; it gets its lowest bit set and is mapped before each call.
     */
    public final /* synthetic */ int changed;

    public /* synthetic */ TextComposeLambda(String str, String str2, String str3, String str4, Function0 function0, int i) {
        this.title = str;
        this.subtitle = str2;
        this.label = str3;
        this.text = str4;
        this.onClick = function0;
        this.changed = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The four strings go in the order they were stored, so swapping constructor arguments
        // changes what TextBlock shows in each slot.
        CasinoDataSource.TextBlock(this.title, this.subtitle, this.label, this.text, this.onClick, composer, GeneralHelpers.spreadBits(this.changed | 1));
        return Unit.INSTANCE;
    }
}
