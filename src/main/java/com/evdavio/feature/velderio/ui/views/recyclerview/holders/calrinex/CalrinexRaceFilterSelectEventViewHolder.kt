package com.evdavio.feature.velderio.ui.views.recyclerview.holders.calrinex

import android.view.ViewGroup
import android.widget.TextView
import android.widget.ToggleButton
import app.ui.adapters.RaceEventClickListener
import app.ui.adapters.RaceFilterClickListener
import app.ui.color.ColorResolver
import calrinex.CalrinexRaceRow
import com.evdavio.bettingapp.R
import com.evdavio.core.bus.Bus
import com.evdavio.apiclient.data.models.sports.calrinex.filters.MeetingModel
import rows.BaseRow
import viewholders.BaseViewHolder

/**
 * The race finder's meeting row: the meeting's toggle (checked while every race is selected; a tap selects or clears
 * them all, RaceFilterClickListener), then a label per race, numbered in meeting order; a tap on a label changes the
 * meeting's race selection (RaceEventClickListener). Each change is posted on [bus].
 */
class CalrinexRaceFilterSelectEventViewHolder(view: ViewGroup, @JvmField val bus: Bus) : BaseViewHolder(view) {

    /** The race labels by event id, as bound last. */
    val eventViews = HashMap<Long, TextView>()

    override fun onBindView(row: BaseRow) {
        row as CalrinexRaceRow
        val labels = itemView as ViewGroup
        labels.removeAllViews()
        eventViews.clear()
        val meetingToggle = ToggleButton(context)
        meetingToggle.isChecked = row.meeting.events.all { it.selected }
        meetingToggle.setOnClickListener(RaceFilterClickListener(this, meetingToggle, row.meeting, 0))
        labels.addView(meetingToggle)
        row.meeting.events.forEachIndexed { index, event ->
            val label = TextView(context)
            label.text = (index + 1).toString()
            label.setTextColor(colorFor(event.selected))
            label.setOnClickListener(RaceEventClickListener(this, row.meeting, event, label))
            labels.addView(label)
            eventViews[event.eventId] = label
        }
    }

    /** Clears every race of [meeting] and shows their labels unselected. */
    fun deselectAll(meeting: MeetingModel) {
        for (event in meeting.events) {
            event.selected = false
            eventViews[event.eventId]?.setTextColor(colorFor(false))
        }
    }

    private fun colorFor(selected: Boolean) =
        ColorResolver.getColor(context, if (selected) R.color.race_filter_selected else R.color.race_filter_unselected)
}
