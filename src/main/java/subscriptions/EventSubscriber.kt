package subscriptions

/** A subscription to an event's updates; a tap on its view runs [callback]. */
class EventSubscriber(val callback: () -> Unit)
