/*
 * Holds three untyped values and a kind, and when invoked with a Composer casts them to the
 * parameter types of one of three composables: the support list, an expandable card, or the top
 * bar. The meaning of first, second and third changes with the kind, so values that do not fit it
 * fail with ClassCastException only at render time.
 */
package app.portal;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;
import app.howitworks.HowItWorksExpandable;
import home.topbar.TopBarComposables;
import com.evdavio.feature.obrevo.ui.viewmodels.SupportListState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiContentFunction implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int withIndex;

    /**
     * Generic constructor: withIndex comes before kind, and the caller must order the three values
     * to fit the chosen branch.
     */
    public MultiContentFunction(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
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
                MyAccountTranslations.SupportList((SupportListState) this.first, (Function0) this.second, (Function1) this.third, composer, GeneralHelpers.spreadBits(this.withIndex | 1));
                return Unit.INSTANCE;
            case 1:
                num.getClass();
                // The expandable card takes a Modifier and two Strings, with a trailing 0 passed
                // after the flags value.
                HowItWorksExpandable.ExpandableCard((Modifier) this.first, (String) this.second, (String) this.third, composer, GeneralHelpers.spreadBits(this.withIndex | 1), 0);
                return Unit.INSTANCE;
            default:
                num.getClass();
                TopBarComposables.TopBar((Function0) this.second, (Function0) this.first, (Modifier) this.third, composer, GeneralHelpers.spreadBits(this.withIndex | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Top-bar constructor: fixes kind at 2 and stores the first Function0 in second and the other
     * in first, so TopBar receives them back in the order given here.
     */
    public MultiContentFunction(Function0 function0, Function0 function02, Modifier modifier, int i) {
        this.kind = 2;
        this.second = function0;
        this.first = function02;
        this.third = modifier;
        this.withIndex = i;
    }
}
