package eventsdata

/** Where the events list is read from; only named by EventsListRepository's construction. */
interface EventsDataSource
