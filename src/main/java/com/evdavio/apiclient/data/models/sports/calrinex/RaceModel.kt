package com.evdavio.apiclient.data.models.sports.calrinex

/** A race the race finder shows: its event id, its name and its runners. */
class RaceModel(
    val eventId: Long = 0,
    val name: String = "",
    val runners: List<RunnerModel> = emptyList(),
)

/** A runner of a race: the outcome to back it and its price (decimal odds). */
class RunnerModel(
    val outcomeId: Long = 0,
    val name: String = "",
    val price: String = "",
)
