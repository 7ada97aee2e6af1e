/*
 * Checks that a StepperView with four plain child views moves its current step on a child click
 * only when canSelectStep allows that index, and that after such a move the earlier steps are
 * activated and only the current one is selected.
 */
package com.evdavio.feature.auth.ui.views.custom.stepper

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StepperViewTest {

    @Test
    fun aStepClickMovesTheWizardThereOnlyWhenTheStepMayBeSelected() {
        val context = RuntimeEnvironment.getApplication()
        val stepper = StepperView(context).apply { repeat(4) { addView(View(context)) } }
        stepper.canSelectStep = { it != 2 }
        StepperView.refresh(stepper)
        val steps = (0 until 4).map { stepper.getChildAt(it) }

        steps[1].performClick()
        assertEquals(1, stepper.currentStepIndex)
        assertEquals(listOf(true, false, false, false), steps.map { it.isActivated })
        assertEquals(listOf(false, true, false, false), steps.map { it.isSelected })

        steps[2].performClick()
        // Index 2 is refused by the rule set above, so the current step stays at 1.
        assertEquals(1, stepper.currentStepIndex)
    }
}
