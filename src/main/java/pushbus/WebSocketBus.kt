package pushbus

import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus

/** The app's event [bus] paired with the push gateway's [webSocketService], as the core component hands them out together. */
class WebSocketBus(@JvmField val bus: Bus, @JvmField val webSocketService: WebSocketService)
