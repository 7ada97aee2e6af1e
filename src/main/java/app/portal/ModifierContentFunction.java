package app.portal;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;
import app.howitworks.HowItWorksLayouts;
import com.valentinilk.shimmer.Shimmer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierContentFunction implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int kind;
    public final Object placeholderStyle;
    public final int withIndex;

    /**
     * Argument order is withIndex, kind, object. For kind 0 the object must be a Shimmer;
     * for any other kind it is cast to Modifier despite the field name.
     */
    public ModifierContentFunction(int i, int i2, Object obj) {
        this.kind = i2;
        this.placeholderStyle = obj;
        this.withIndex = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                num.intValue();
                MyAccountTranslations.SupportPlaceholder((Shimmer) this.placeholderStyle, composer, GeneralHelpers.spreadBits(this.withIndex | 1));
                return Unit.INSTANCE;
            default:
                num.getClass();
                // withIndex 0 goes to spreadBits as 1.
                HowItWorksLayouts.Tile((Modifier) this.placeholderStyle, composer, GeneralHelpers.spreadBits(this.withIndex | 1));
                return Unit.INSTANCE;
        }
    }
}
