package app.ui.listeners2

import com.evdavio.apiclient.data.models.sports.ScheduleElementModel

/** A race-card header that shows an event schedule: its races, or an error in their place. */
interface ScheduleHeaderView {
    fun showErrorView(errorText: String)

    fun updateEvents(eventList: List<ScheduleElementModel>)
}
