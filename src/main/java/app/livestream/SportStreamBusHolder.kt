package app.livestream

import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus

/** Holds the event [bus] and the push gateway's [webSocketService] that the live-stream screens share. */
class SportStreamBusHolder(@JvmField val bus: Bus, @JvmField val webSocketService: WebSocketService)
