package subscriptions

import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus

/** The in-play widget's scoreboard comments push subscriptions, over the app's bus and socket service. */
class ManageScoreboardCommentsSubscription(val bus: Bus, val webSocketService: WebSocketService)
