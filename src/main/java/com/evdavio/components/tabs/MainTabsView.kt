package com.evdavio.components.tabs

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/** The main screen's row of top navigation tabs, one label each; screens that need the room hide it. */
class MainTabsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }

    /** Shows one tab per label, in the given order, in place of the ones shown before. */
    fun setTabs(labels: List<String>) {
        removeAllViews()
        labels.forEach { label ->
            addView(TextView(context).apply {
                text = label
                gravity = Gravity.CENTER
            }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
    }

    fun hide() {
        visibility = View.GONE
    }

    companion object {
        @JvmField
        val stable = 0
    }
}
