package service

import repository.EventRepository

/** The sport events' service, over the shared [EventRepository]. */
class ServiceImpl(val repository: EventRepository)
