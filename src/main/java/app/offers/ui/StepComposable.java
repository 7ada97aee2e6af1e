/*
 * Packages the title, modifier, step and click callback for OfferStepKt.StepDetails and replays
 * that call when invoked with a Composer. The Integer second argument is unboxed but not used. The
 * flags come from the stored changed value with bit 0 forced on, passed through
 * GeneralHelpers.spreadBits.
 */
package app.offers.ui;

import app.di.providers2.GeneralHelpers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.evdavio.feature.offers.data.model.OfferDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StepComposable implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final OfferDetails.Step step;
    /**
     * It is handed unchanged to StepDetails; this class never calls it.
     */
    public final Function1 onClick;
    public final int changed;

    public StepComposable(String str, Modifier modifier, OfferDetails.Step step, Function1 function1, int i) {
        this.title = str;
        this.modifier = modifier;
        this.step = step;
        this.onClick = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        OfferStepKt.StepDetails(this.title, this.modifier, this.step, this.onClick, composer, GeneralHelpers.spreadBits(this.changed | 1));
        return Unit.INSTANCE;
    }
}
