package com.evdavio.components.tabs

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.dispatch.ClickHandler
import com.evdavio.bettingapp.presentation.views.activities.main.MainTabCoordinator
import navitems.TopNavigationTab

/** The main screen's row of top navigation tabs, one label each; screens that need the room hide it. */
class MainTabsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }

    /** Shows one tab per item, in the given order, in place of the ones shown before; a tap goes to [coordinator]. */
    fun setTabs(tabs: List<TopNavigationTab>, coordinator: MainTabCoordinator) {
        removeAllViews()
        tabs.forEach { tab ->
            addView(TextView(context).apply {
                text = tab.label
                gravity = Gravity.CENTER
                this.tag = tab
                setOnClickListener(ClickHandler(coordinator, 3))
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
