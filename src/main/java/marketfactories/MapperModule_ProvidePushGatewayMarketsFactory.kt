package marketfactories

import com.evdavio.core.api.push.WebSocketService
import com.evdavio.pgate.data.services.PushGatewayMarkets
import javax.inject.Provider

/** The market push service, over the socket service and brand id its providers give. */
class MapperModule_ProvidePushGatewayMarketsFactory(
    val module: Any, val webSocketService: Provider<WebSocketService>, val brandId: Provider<String>, val switchId: Int,
) : Provider<PushGatewayMarkets> {
    override fun get() = PushGatewayMarkets(webSocketService.get(), brandId.get())
}
