/*
 * Receives the outcome of a timetable load: a nullable model, a failed event id, or a message.
 */
package app.ui.listeners2

import com.evdavio.apiclient.data.models.timetable.TimetableModel

interface TimetableCallback {
    fun onTimetableLoaded(timetable: TimetableModel?)

    fun onLoadFailed(eventId: String)

    fun onMessage(msg: String)
}
