/*
 * Stores the arguments of OfferStepIndicatorKt.OfferStep (modifier, status, step type and enabled
 * flag) and calls it when invoked with a Composer. The Integer argument is unboxed and ignored.
 * The flags passed on are changed with bit 0 set, run through GeneralHelpers.spreadBits.
 */
package app.offers.ui;

import app.di.providers2.GeneralHelpers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.evdavio.feature.offers.data.model.OfferDetails;
import com.evdavio.feature.offers.ui.model.OfferStepStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StepStatusComposable implements Function2 {
    public final Modifier modifier;
    public final OfferStepStatus status;
    public final OfferDetails.Step.Type type;
    public final boolean enabled;
    public final int changed;

    public StepStatusComposable(Modifier modifier, OfferStepStatus offerStepStatus, OfferDetails.Step.Type type, boolean z, int i) {
        this.modifier = modifier;
        this.status = offerStepStatus;
        this.type = type;
        this.enabled = z;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        OfferStepIndicatorKt.OfferStep(this.modifier, this.status, this.type, this.enabled, composer, GeneralHelpers.spreadBits(this.changed | 1));
        return Unit.INSTANCE;
    }
}
