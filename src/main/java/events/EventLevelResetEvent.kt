package events

/** Posted on the bus after an event-level error: listeners drop what they showed of the event. */
object EventLevelResetEvent
