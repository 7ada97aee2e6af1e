package com.evdavio.feature.jalvedor.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.FrameLayout
import com.evdavio.bettingapp.R

/**
 * The full betslip's footer, laid over the bottom of the bet list: it holds the [checkBox] that
 * places the bets from the bonus balance.
 */
class JalvedorFooterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val checkBox = CheckBox(context).apply { setText(R.string.jalvedor_use_bonus_balance) }

    init {
        addView(checkBox)
    }
}
