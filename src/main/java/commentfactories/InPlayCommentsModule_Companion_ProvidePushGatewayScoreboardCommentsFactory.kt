package commentfactories

import com.evdavio.core.api.push.WebSocketService
import com.evdavio.pgate.data.services.PushGatewayScoreboardComments
import javax.inject.Provider

/** The scoreboard comments push service, over the socket service that [webSocketService] gives. */
class InPlayCommentsModule_Companion_ProvidePushGatewayScoreboardCommentsFactory(
    val module: Any, val webSocketService: Provider<WebSocketService>, val switchId: Int,
) : Provider<PushGatewayScoreboardComments> {
    override fun get() = PushGatewayScoreboardComments(webSocketService.get())
}
