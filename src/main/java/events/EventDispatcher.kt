package events

/** Where the events that the bus relay hands on go. */
interface EventDispatcher
