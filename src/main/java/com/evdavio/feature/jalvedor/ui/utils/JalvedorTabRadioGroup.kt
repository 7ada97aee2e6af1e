package com.evdavio.feature.jalvedor.ui.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup
import tabs.BetslipTab

/** The betslip's tabs as a radio group. */
class JalvedorTabRadioGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RadioGroup(context, attrs) {

    /** Told which tab the user picked. */
    interface OnTabSelectedListener {
        fun onTabSelected(tab: BetslipTab)
    }
}
