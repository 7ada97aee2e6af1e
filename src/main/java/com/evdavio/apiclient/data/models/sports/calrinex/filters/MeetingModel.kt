package com.evdavio.apiclient.data.models.sports.calrinex.filters

/** A race meeting in the race filter, with the races the selection covers. */
class MeetingModel(var events: ArrayList<EventModel> = ArrayList())
