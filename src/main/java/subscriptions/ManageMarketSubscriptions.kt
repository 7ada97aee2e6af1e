package subscriptions

import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus

/** The in-play widget's market push subscriptions, over the app's bus and socket service, for the app's brand. */
class ManageMarketSubscriptions(val bus: Bus, val webSocketService: WebSocketService, val brandId: String)
