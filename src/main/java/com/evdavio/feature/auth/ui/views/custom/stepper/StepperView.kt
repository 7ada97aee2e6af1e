package com.evdavio.feature.auth.ui.views.custom.stepper

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.stepper.listeners.StepperClickListener

/**
 * The registration wizard's step bar: each child view is one step. Steps before the current one
 * are shown activated, the current one selected, and a click on a step moves there when
 * [canSelectStep] allows it.
 */
class StepperView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** Whether a click may move the wizard to the given step; any step by default. */
    @JvmField
    var canSelectStep: (Int) -> Boolean = { true }

    var currentStepIndex: Int = 0
        set(value) {
            field = value.coerceIn(0, maxOf(childCount - 1, 0))
            refresh(this)
        }

    override fun onFinishInflate() {
        super.onFinishInflate()
        refresh(this)
    }

    companion object {
        /** Back to the first step. */
        @JvmStatic
        fun reset(view: StepperView) {
            view.currentStepIndex = 0
        }

        /** Shows each step's state and binds its click to its index. */
        @JvmStatic
        fun refresh(view: StepperView) {
            for (index in 0 until view.childCount) {
                val step = view.getChildAt(index)
                step.isActivated = index < view.currentStepIndex
                step.isSelected = index == view.currentStepIndex
                step.setOnClickListener(StepperClickListener(view, index))
            }
        }
    }
}
