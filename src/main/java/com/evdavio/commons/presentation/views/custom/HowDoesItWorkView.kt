package com.evdavio.commons.presentation.views.custom

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.callbacks2.HowItWorksAction
import app.ui.listeners4.DispatchClickListener
import com.evdavio.bettingapp.R

/** A "How does it work?" heading that shows or hides the explanation under it when tapped. */
class HowDoesItWorkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val heading = TextView(context).apply { setText(R.string.how_does_it_work_title) }
    private val content = TextView(context).apply { visibility = View.GONE }

    init {
        orientation = VERTICAL
        addView(heading)
        addView(content)
        heading.setOnClickListener(DispatchClickListener(this, 5))
    }

    /** The explanation, as HTML. */
    fun setContent(text: String) {
        content.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    }

    companion object {
        @JvmStatic
        fun onInfoClick(view: HowDoesItWorkView, clicked: View) {
            view.content.visibility = if (view.content.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        /** Hands a tap on a "How does it work?" heading to the [action] it was set up with. */
        @JvmStatic
        fun onHowItWorksClick(action: HowItWorksAction, clicked: View) = action.onClick(clicked)
    }
}
