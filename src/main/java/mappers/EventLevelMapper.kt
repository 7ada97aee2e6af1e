package mappers

/** Maps an event's API models to the event-level screen's rows. */
class EventLevelMapper
