package eventsmapping

/** Maps the events read to the list's rows; only named by EventsListRepository's construction. */
interface EventsMapper
