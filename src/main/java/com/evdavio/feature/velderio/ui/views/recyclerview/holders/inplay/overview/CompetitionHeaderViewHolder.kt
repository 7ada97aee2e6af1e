package com.evdavio.feature.velderio.ui.views.recyclerview.holders.inplay.overview

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.pelladex.ui.SecondaryClickListener
import com.evdavio.core.bus.Bus
import competitions.CompetitionHeaderItem

/** A competition's header in the in-play overview; a tap on it posts the competition's expand toggle on [bus]. */
class CompetitionHeaderViewHolder(val title: TextView, val bus: Bus) : RecyclerView.ViewHolder(title) {

    init {
        title.setOnClickListener(SecondaryClickListener(this, 3))
    }

    fun bind(item: CompetitionHeaderItem) {
        title.text = item.title
    }
}
