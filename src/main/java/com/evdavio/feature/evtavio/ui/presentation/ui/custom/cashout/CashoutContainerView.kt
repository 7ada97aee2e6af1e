package com.evdavio.feature.evtavio.ui.presentation.ui.custom.cashout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A placed bet's cash-out area; its info icon's tap explains a suspended cash-out (RaceFilterClickListener). */
class CashoutContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
