package busevents

import com.evdavio.core.bus.Bus
import events.EventDispatcher

/** Relays the app's [bus] events to [dispatcher]. */
class BusEventRelay(val bus: Bus, val dispatcher: EventDispatcher)
