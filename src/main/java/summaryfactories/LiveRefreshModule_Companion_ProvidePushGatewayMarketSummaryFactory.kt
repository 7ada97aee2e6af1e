package summaryfactories

import com.evdavio.core.api.push.WebSocketService
import com.evdavio.pgate.data.services.inplay.PushGatewayMarketSummary
import javax.inject.Provider

/** The market summary push service, over the socket service that [webSocketService] gives. */
class LiveRefreshModule_Companion_ProvidePushGatewayMarketSummaryFactory(
    val module: Any, val webSocketService: Provider<WebSocketService>, val switchId: Int,
) : Provider<PushGatewayMarketSummary> {
    override fun get() = PushGatewayMarketSummary(webSocketService.get())
}
