package com.evdavio.feature.velderio.domain.interactors.inplay.eventlevel

import com.evdavio.apiclient.data.services.inplay.EventLevelApiService

/** An in-play event's scoreboard comments, fetched through the event-level REST service. */
class GetEventScoreboardComments(val apiService: EventLevelApiService)
