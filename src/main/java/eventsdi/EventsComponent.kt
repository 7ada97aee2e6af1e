package eventsdi

import app.di4.Provider2
import eventsconfig.EventsConfig

/** The events list's component. */
interface EventsComponent {

    /** Hands out the events list's settings. */
    class EventsConfigProvider(private val config: EventsConfig) : Provider2<EventsConfig> {
        override fun get(): EventsConfig = config
    }
}
