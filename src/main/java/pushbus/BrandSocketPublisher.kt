package pushbus

import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus

/** The app's event [bus] and the push gateway's [webSocketService] for one brand ([brandId]). */
class BrandSocketPublisher(
    @JvmField val bus: Bus,
    @JvmField val webSocketService: WebSocketService,
    @JvmField val brandId: String,
)
