package com.evdavio.apiclient.data.models.timetable

/** A meeting of the timetable and its races. */
class TimetableMeetingsModel {
    var title: String? = null
    var events: List<TimetableEventModel> = emptyList()
}
