/*
 * Shows competition headers and events as rows of a RecyclerView. submit replaces the whole list,
 * getItemViewType picks header or event by each item's class, onCreateViewHolder builds a plain
 * TextView or LinearLayout holder for that type, and onBindViewHolder casts the item at that
 * position to what its holder binds. Any item that is not a CompetitionHeaderItem gets the event
 * type, so every other item must be an Event for the bind's cast to hold.
 */
package com.evdavio.feature.velderio.ui.views.adapters

import adapters.ListItemAdapter
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdavio.core.bus.Bus
import com.evdavio.feature.velderio.ui.views.recyclerview.holders.inplay.overview.CompetitionHeaderViewHolder
import com.evdavio.feature.velderio.ui.views.recyclerview.holders.inplay.overview.MarketOutcomesViewHolder
import competitions.CompetitionHeaderItem
import velderio.overview.models.Event

/**
 * The sportsbook's content adapter that di.renderable.ContentRenderableAdapterProvider hands out:
 * competition headers and events with their main market's outcomes, as the in-play overview renders them.
 */
class ContentRenderableAdapter : ListItemAdapter() {

    /** Shows [rows] in place of the rows shown. */
    fun submit(rows: List<Any>) {
        // The list is cleared and refilled in place, and notifyDataSetChanged redraws every row
        // because no per-row difference is worked out.
        items.clear()
        items.addAll(rows)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) = if (items[position] is CompetitionHeaderItem) HEADER else EVENT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each row spans the parent's width and takes its content's height. Both kinds of holder
        // get the app's Bus singleton.
        val width = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return if (viewType == HEADER) CompetitionHeaderViewHolder(TextView(parent.context).apply { layoutParams = width }, Bus.getInstance())
        else MarketOutcomesViewHolder(LinearLayout(parent.context).apply { layoutParams = width }, Bus.getInstance())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CompetitionHeaderViewHolder -> holder.bind(items[position] as CompetitionHeaderItem)
            is MarketOutcomesViewHolder -> holder.bind(items[position] as Event)
        }
    }

    /**
     * The two view types: 0 for a header, 1 for every other item.
     */
    private companion object {
        const val HEADER = 0
        const val EVENT = 1
    }
}
