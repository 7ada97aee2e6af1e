package factories

import com.evdavio.core.api.push.WebSocketService
import com.evdavio.pgate.data.services.inplay.PushGatewayEssentialScoreboard
import javax.inject.Provider

/** The essential scoreboard push service, over the socket service that [webSocketService] gives. */
class InPlayModuleV2_Companion_ProvidePushGatewayEssentialScoreboardFactory(
    val module: Any, val webSocketService: Provider<WebSocketService>, val switchId: Int,
) : Provider<PushGatewayEssentialScoreboard> {
    override fun get() = PushGatewayEssentialScoreboard(webSocketService.get())
}
