package betupdatefactories

import com.evdavio.core.api.push.WebSocketService
import com.evdavio.pgate.data.services.PushGatewayBetUpdates
import javax.inject.Provider

/** The bet updates push service, over the socket service that [webSocketService] gives. */
class MessagingModule_Companion_ProvidePushGatewayBetUpdatesFactory(
    val module: Any, val webSocketService: Provider<WebSocketService>, val switchId: Int,
) : Provider<PushGatewayBetUpdates> {
    override fun get() = PushGatewayBetUpdates(webSocketService.get())
}
