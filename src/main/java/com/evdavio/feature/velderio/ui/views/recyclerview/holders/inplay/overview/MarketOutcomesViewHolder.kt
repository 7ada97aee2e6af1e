package com.evdavio.feature.velderio.ui.views.recyclerview.holders.inplay.overview

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.competitions.ui.ActionThunk
import androidx.recyclerview.widget.RecyclerView
import app.jalvedor.messages.CalrinexOutcomeEvent
import com.evdavio.core.bus.Bus
import com.evdavio.feature.jalvedor.domain.data.models.SingleBet
import velderio.overview.models.Event

/**
 * An event's row in the in-play overview: its name over its main market's name and outcomes (title
 * and price each); a click on the event's name opens or closes the market's outcomes, a click on an
 * outcome picks it for the betslip (posted on the app's [bus]).
 */
class MarketOutcomesViewHolder(itemView: LinearLayout, private val bus: Bus) : RecyclerView.ViewHolder(itemView) {

    val eventName = TextView(itemView.context)
    val marketName = TextView(itemView.context)
    val outcomes = LinearLayout(itemView.context)

    /** Whether the market's outcomes show. */
    var outcomesShown = true
        private set

    init {
        itemView.orientation = LinearLayout.VERTICAL
        itemView.addView(eventName)
        itemView.addView(marketName)
        itemView.addView(outcomes)
        eventName.setOnClickListener { ActionThunk(this, 1)() }
    }

    fun bind(event: Event) {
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
}
