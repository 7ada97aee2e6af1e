package subscriptions

import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus

/** The in-play widget's scoreboard push subscriptions, over the app's bus and socket service. */
class ManageScoreboardSubscriptions(val bus: Bus, val webSocketService: WebSocketService)
