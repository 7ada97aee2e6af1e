package inplaysubscriptions

import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus

/** The in-play widget's IRT push subscriptions, over the app's bus and socket service. */
class ManageIrtSubscriptions(val bus: Bus, val webSocketService: WebSocketService)
