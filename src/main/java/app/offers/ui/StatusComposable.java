/*
 * Captures a step status and an enabled flag so that OfferStepIndicatorKt.StepBackground can be
 * called later as a Function2 taking a Composer and an Integer.
 */
package app.offers.ui;

import app.di.providers2.GeneralHelpers;

import androidx.compose.runtime.Composer;

import com.evdavio.feature.offers.ui.model.OfferStepStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatusComposable implements Function2 {
    public final OfferStepStatus status;
    public final boolean enabled;
    public final int changed;

    public StatusComposable(OfferStepStatus offerStepStatus, boolean z, int i) {
        this.status = offerStepStatus;
        this.enabled = z;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        OfferStepIndicatorKt.StepBackground(this.status, this.enabled, composer, GeneralHelpers.spreadBits(this.changed | 1));
        return Unit.INSTANCE;
    }
}
