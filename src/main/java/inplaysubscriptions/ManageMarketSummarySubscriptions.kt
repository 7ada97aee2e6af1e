package inplaysubscriptions

import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus

/** The in-play widget's market summary push subscriptions, over the app's bus and socket service. */
class ManageMarketSummarySubscriptions(val bus: Bus, val webSocketService: WebSocketService)
