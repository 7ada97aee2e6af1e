package com.evdavio.apiclient.data.models.timetable

/** A race day's timetable: its meetings. */
class TimetableModel {
    var meetings: List<TimetableMeetingsModel> = emptyList()
}
