/*
 * Exercises the Calrinex race filter row through its view holder and a Bus. Every MeetingSelection
 * the holder posts is collected by a subscriber. Tapping a race, or the meeting toggle that is the
 * row's first child, changes the events' selected flags and their text colours, and each tap posts
 * exactly one selection carrying the row's position.
 */
package com.evdavio.feature.velderio.ui.views.recyclerview.holders.calrinex

import android.widget.LinearLayout
import android.widget.ToggleButton
import calrinex.CalrinexRaceRow
import com.evdavio.apiclient.data.models.sports.calrinex.filters.EventModel
import com.evdavio.apiclient.data.models.sports.calrinex.filters.MeetingModel
import com.evdavio.bettingapp.R
import com.evdavio.core.bus.Bus
import filters.MeetingSelection
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CalrinexRaceFilterSelectEventViewHolderTest {

    /**
     * Bus subscriber that keeps every posted MeetingSelection in order, so a test can read the
     * latest one or count them.
     */
    class Selections {
        val posted = mutableListOf<MeetingSelection>()

        @Subscribe
        fun on(selection: MeetingSelection) {
            posted += selection
        }
    }

    @Test
    fun aTapNarrowsAFullMeetingToOneRaceThenTogglesRacesAlone() {
        val context = RuntimeEnvironment.getApplication()
        val bus = Bus()
        val selections = Selections().also { bus.register(it) }
        // All three races start selected, so the meeting begins fully selected.
        val events = arrayListOf(EventModel(1, true), EventModel(2, true), EventModel(3, true))
        val meeting = MeetingModel(events)
        val holder = CalrinexRaceFilterSelectEventViewHolder(LinearLayout(context), bus)
        holder.bind(CalrinexRaceRow(7, meeting))

        // With every race selected, a tap on race 2 narrows the selection to race 2 alone instead
        // of deselecting it.
        holder.eventViews.getValue(2).performClick()
        assertEquals(listOf(false, true, false), events.map { it.selected })
        // The posted position is the row's position from CalrinexRaceRow, which is 7 here.
        assertEquals(7, selections.posted.last().position)
        assertSame(meeting, selections.posted.last().meeting)
        assertEquals(context.getColor(R.color.race_filter_unselected), holder.eventViews.getValue(1).currentTextColor)
        assertEquals(context.getColor(R.color.race_filter_selected), holder.eventViews.getValue(2).currentTextColor)

        // A second tap on the same race deselects it. With nothing selected, the posted meeting
        // has no events at all.
        holder.eventViews.getValue(2).performClick()
        assertEquals(false, events[1].selected)
        assertEquals(emptyList<EventModel>(), selections.posted.last().meeting.events)

        // With nothing selected, a tap on race 3 selects only that race, and the original meeting
        // keeps all of its events.
        holder.eventViews.getValue(3).performClick()
        assertEquals(events, meeting.events)
        assertEquals(listOf(false, false, true), selections.posted.last().meeting.events.map { it.selected })
        // Three taps produce three posts.
        assertEquals(3, selections.posted.size)
    }

    @Test
    fun theMeetingToggleSelectsEveryRaceThenClearsThemAll() {
        val context = RuntimeEnvironment.getApplication()
        val bus = Bus()
        val selections = Selections().also { bus.register(it) }
        val events = arrayListOf(EventModel(1, false), EventModel(2, true))
        val meeting = MeetingModel(events)
        val row = LinearLayout(context)
        val holder = CalrinexRaceFilterSelectEventViewHolder(row, bus)
        holder.bind(CalrinexRaceRow(4, meeting))
        // The meeting toggle starts unchecked because race 1 is unselected, so not every race is
        // selected.
        val toggle = row.getChildAt(0) as ToggleButton
        assertEquals(false, toggle.isChecked)

        // Checking the toggle selects every race and recolours their labels.
        toggle.performClick()
        assertEquals(listOf(true, true), events.map { it.selected })
        assertEquals(context.getColor(R.color.race_filter_selected), holder.eventViews.getValue(1).currentTextColor)
        assertEquals(4, selections.posted.last().position)
        assertSame(meeting, selections.posted.last().meeting)

        // Unchecking clears every race. As with single taps, an all-cleared selection is posted as
        // a meeting with no events.
        toggle.performClick()
        assertEquals(listOf(false, false), events.map { it.selected })
        assertEquals(context.getColor(R.color.race_filter_unselected), holder.eventViews.getValue(2).currentTextColor)
        assertEquals(emptyList<EventModel>(), selections.posted.last().meeting.events)
        assertEquals(2, selections.posted.size)
    }
}
