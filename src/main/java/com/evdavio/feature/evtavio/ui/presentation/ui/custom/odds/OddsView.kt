package com.evdavio.feature.evtavio.ui.presentation.ui.custom.odds

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/** A bet's odds, with the odds they were before a change struck through beside them. */
class OddsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val wasOddsText = TextView(context).also {
        it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        it.visibility = GONE
        addView(it)
    }

    val oddsText = TextView(context).also { addView(it) }

    /** As the odds buttons: [selected] marks the odds picked, [disabled] greys them out. */
    fun setOdds(odds: String?, selected: Boolean, disabled: Boolean) {
        oddsText.text = odds
        isSelected = selected
        isEnabled = !disabled
    }

    /** No earlier odds hides the struck-through ones. */
    fun setWasOdds(odds: String?) {
        wasOddsText.text = odds
        wasOddsText.visibility = if (odds == null) GONE else VISIBLE
    }
}
