package com.evdavio.feature.evtavio.ui.presentation.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.ui.listeners.ClickActionListener
import cta.BetslipActionEvent

/** The "bet history" link under the placed bets: a tap hands its navigation event to [onTapListener]. */
class NavigateBetHistoryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var onTapListener: ((BetslipActionEvent) -> Unit)? = null

    init {
        setOnClickListener(ClickActionListener(this, 9))
    }
}
