package com.evdavio.feature.velderio.ui.views.recyclerview.holders.inplay.overview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdavio.core.bus.Bus

/** A competition's header in the in-play overview; a tap on it posts the competition's expand toggle on [bus]. */
class CompetitionHeaderViewHolder(view: View, val bus: Bus) : RecyclerView.ViewHolder(view)
