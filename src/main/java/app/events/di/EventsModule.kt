package app.events.di

import app.events.EventChannel
import app.events.model.ChannelEvent

/** The module that holds the app's event channel; the casino lobby's switching provider hands it out. */
class EventsModule {
    @JvmField
    val events: EventChannel<ChannelEvent> = EventChannel()
}
