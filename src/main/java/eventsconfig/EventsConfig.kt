package eventsconfig

/** The events list's settings; only named by EventsListRepository's construction. */
interface EventsConfig
