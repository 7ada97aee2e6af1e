package app.events.model

/** An event carried on an [app.events.EventChannel]. */
interface ChannelEvent
