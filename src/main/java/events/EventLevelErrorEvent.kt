package events

/** Posted on the bus when the event-level screen could not load its event. */
object EventLevelErrorEvent
