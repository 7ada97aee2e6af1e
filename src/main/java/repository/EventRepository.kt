package repository

import com.evdavio.feature.velderio.components.domain.api.EventApi

/** The sport events' data, over the one [EventApi] of the sports Koin module. */
class EventRepository(val api: EventApi)
