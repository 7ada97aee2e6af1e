package com.evdavio.feature.jalvedor.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import com.evdavio.bettingapp.R

/**
 * The full betslip's footer, laid over the bottom of the bet list: it holds the [checkBox] that
 * places the bets from the bonus balance and the [placeButton] that places them.
 */
class JalvedorFooterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val checkBox = CheckBox(context).apply { setText(R.string.jalvedor_use_bonus_balance) }

    val placeButton = Button(context).apply { setText(R.string.jalvedor_place_bets) }

    init {
        orientation = VERTICAL
        addView(checkBox)
        addView(placeButton)
    }
}
