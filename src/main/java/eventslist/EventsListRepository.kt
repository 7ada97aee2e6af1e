package eventslist

import eventsconfig.EventsConfig
import eventsdata.EventsDataSource
import eventsmapping.EventsMapper

/**
 * The events list's repository. Only its construction (the last branch of
 * ManageBetUpdatesSubscriptionFactory) is in the app's code; nothing builds that branch or calls a
 * member of it.
 */
class EventsListRepository(val dataSource: EventsDataSource, val mapper: EventsMapper, val config: EventsConfig)
