/*
 * Replays one of four composable calls with the Composer supplied to invoke, chosen by kind: an
 * error message, a config item, a list placeholder, or an action button for kind 3 and any other
 * value. Each case casts the two stored arguments in a fixed order. Each also passes the saved
 * changed value with its lowest bit set and mapped through GeneralHelpers.spreadBits. The Integer
 * second argument is unboxed but its value is unused.
 */
package app.callbacks2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;

import app.torsavik.TorsaVikConfig;

import howtoplay.ZoneConfigItem;

import com.valentinilk.shimmer.Shimmer;

import ui.skeleton.ShimmerPlaceholdersKt;

import app.signup.ui.ActionButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonComposeLambda implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ int changed;
    public final Object argument;
    public final Object argument2;

    /**
     * The parameter order differs from the field order: the second int is the kind tag and the
     * first is the changed value, so (msg, 5, 0, onRetry) gives kind 0 and changed 5.
     */
    public /* synthetic */ ButtonComposeLambda(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.changed = i;
        this.argument = obj;
        this.argument2 = obj2;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                num.intValue();
                // changed | 1 always sets the lowest bit, so a stored 4 becomes 5 before mapping;
                // every case repeats this step.
                CashierScreenKt.ErrorMessage((String) this.argument, (Function0) this.argument2, composer, GeneralHelpers.spreadBits(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                // ConfigItem and ListPlaceholder take an extra trailing int, passed here as 0,
                // which ErrorMessage and ActionButton do not take.
                ZoneConfigItem.ConfigItem((TorsaVikConfig) this.argument, (Modifier) this.argument2, composer, GeneralHelpers.spreadBits(this.changed | 1), 0);
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                // ListPlaceholder takes the shimmer from argument, then the Modifier from argument2.
                ShimmerPlaceholdersKt.ListPlaceholder((Shimmer) this.argument, (Modifier) this.argument2, composer, GeneralHelpers.spreadBits(this.changed | 1), 0);
                return Unit.INSTANCE;
            default:
                num.intValue();
                ActionButtonKt.ActionButton((Modifier) this.argument, (Function0) this.argument2, composer, GeneralHelpers.spreadBits(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds the action-button case directly: the Modifier goes in argument and the callback in
     * argument2, matching the casts in the default branch.
     */
    public ButtonComposeLambda(Function0 function0, Modifier modifier, int i) {
        this.kind = 3;
        this.argument2 = function0;
        this.argument = modifier;
        this.changed = i;
    }
}
