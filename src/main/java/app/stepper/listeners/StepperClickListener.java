/*
 * Click listener bound to one step index of a StepperView; on click it asks the stepper's
 * canSelectStep function whether that index may be chosen and, if so, makes it the current step.
 */
package app.stepper.listeners;

import android.view.View;

import com.evdavio.feature.auth.ui.views.custom.stepper.StepperView;

public final class StepperClickListener implements View.OnClickListener {

    public final StepperView stepper;

    public final int index;

    public StepperClickListener(StepperView stepper, int index) {
        this.stepper = stepper;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Only switch to the clicked step when the stepper allows it
        if ((Boolean) stepper.canSelectStep.invoke(index)) {
            stepper.setCurrentStepIndex(index);
        }
    }
}
