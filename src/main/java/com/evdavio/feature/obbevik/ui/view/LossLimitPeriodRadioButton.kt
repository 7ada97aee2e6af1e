package com.evdavio.feature.obbevik.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import com.evdavio.feature.obbevik.ui.R

/** A loss-limit period's radio button; its icon marks a period that already has a loss limit. */
class LossLimitPeriodRadioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatRadioButton(context, attrs) {

    /** Shows the loss-limits icon after the period's label, or none. */
    fun setShowIcon(show: Boolean) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (show) R.drawable.ic_sg_loss_limits else 0, 0)
    }
}
