package com.evdavio.feature.velderio.ui.views.recyclerview.holders.inplay.overview

import android.view.View
import com.evdavio.core.bus.Bus
import viewholders.BaseViewHolder

/** The holder of an in-play overview's "show more" row: its click posts the request on [bus]. */
abstract class ShowMoreEventsViewHolder(view: View, val bus: Bus) : BaseViewHolder(view)
