package com.evdavio.apiclient.data.models.timetable

/** A race of the timetable and the link that opens it. */
class TimetableEventModel {
    var title: String? = null
    var uri: String? = null
}
