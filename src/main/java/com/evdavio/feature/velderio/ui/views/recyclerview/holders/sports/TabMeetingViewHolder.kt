package com.evdavio.feature.velderio.ui.views.recyclerview.holders.sports

import android.view.View
import com.evdavio.core.bus.Bus
import viewholders.BaseViewHolder

/** The holder of a row of meeting tabs: a tab's click posts the picked meeting on the screen's bus. */
abstract class TabMeetingViewHolder(view: View, val bus: Bus) : BaseViewHolder(view)
