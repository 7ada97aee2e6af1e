package com.evdavio.feature.velderio.ui.views.recyclerview.holders.inplay.overview

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.competitions.ui.ActionThunk
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.jalvedor.messages.CalrinexOutcomeEvent
import com.evdavio.core.bus.Bus
import com.evdavio.feature.jalvedor.domain.data.models.SingleBet
import com.evdavio.feature.velderio.ui.views.fragments.inplay.eventlevel.EventLevelFragment
import velderio.overview.models.Event

/**
 * An event's row in the in-play overview: its name over its main market's name and outcomes (title
 * and price each); a click on the event's name opens or closes the market's outcomes, a click on an
 * outcome picks it for the betslip (posted on the app's [bus]), a click elsewhere on the row opens the
 * event's page in the overview's place (back returns to the overview).
 */
class MarketOutcomesViewHolder(itemView: LinearLayout, private val bus: Bus) : RecyclerView.ViewHolder(itemView) {

    val eventName = TextView(itemView.context)
    val marketName = TextView(itemView.context)
    val outcomes = LinearLayout(itemView.context)

    /** Whether the market's outcomes show. */
    var outcomesShown = true
        private set

    /** The event bound last. */
    private var eventId = 0L

    init {
        itemView.setOnClickListener { openEvent() }
        itemView.orientation = LinearLayout.VERTICAL
        itemView.addView(eventName)
        itemView.addView(marketName)
        itemView.addView(outcomes)
        eventName.setOnClickListener { ActionThunk(this, 1)() }
    }

    fun bind(event: Event) {
        if (event.id != eventId) {
            outcomesShown = true
            outcomes.visibility = View.VISIBLE
        }
        eventId = event.id
        eventName.text = event.desc
        marketName.text = event.outcomes.title
        outcomes.removeAllViews()
        event.outcomes.markets.flatMap { it.outcomes }.forEachIndexed { place, outcome ->
            val selection = event.outcomes.selections.getOrNull(place)
            outcomes.addView(TextView(outcomes.context).apply {
                text = "${outcome.supportText} ${outcome.text}"
                if (selection != null) setOnClickListener {
                    bus.post(CalrinexOutcomeEvent(SingleBet(selection, event.inPlay), event.id.toString(), "InPlayOverview", outcome.text))
                }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun handleClick() {
        outcomesShown = !outcomesShown
        outcomes.visibility = if (outcomesShown) View.VISIBLE else View.GONE
    }

    private fun openEvent() {
        val overview = FragmentManager.findFragment<Fragment>(itemView)
        overview.parentFragmentManager.beginTransaction().replace(overview.id, EventLevelFragment.newInstance(eventId)).addToBackStack(null).commit()
    }
}
