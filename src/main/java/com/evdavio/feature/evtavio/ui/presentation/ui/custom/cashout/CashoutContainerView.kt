package com.evdavio.feature.evtavio.ui.presentation.ui.custom.cashout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A placed bet's cash-out area; the popup explaining a suspended cash-out (RaceFilterClickListener) is shown from it. */
class CashoutContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
