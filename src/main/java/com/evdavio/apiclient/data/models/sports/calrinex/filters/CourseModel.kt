package com.evdavio.apiclient.data.models.sports.calrinex.filters

/** A meeting (course) the race filter offers: its id, its name and its races. */
class CourseModel(
    val id: Int = 0,
    val name: String = "",
    val events: ArrayList<EventModel> = ArrayList(),
)
