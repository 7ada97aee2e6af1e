package app.events

/** A channel of events of type [T], as the events module provides it. */
class EventChannel<T>
