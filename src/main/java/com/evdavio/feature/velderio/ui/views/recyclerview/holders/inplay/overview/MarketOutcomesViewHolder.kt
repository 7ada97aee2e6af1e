package com.evdavio.feature.velderio.ui.views.recyclerview.holders.inplay.overview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A market's row in the in-play overview; a click on it opens or closes the market's outcomes. */
class MarketOutcomesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** Whether the market's outcomes show. */
    var outcomesShown = false
        private set

    fun handleClick() {
        outcomesShown = !outcomesShown
    }
}
