package linechanges

import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus

/**
 * The betslip's line-change subscriptions: pushed line changes for the betslip's markets, over
 * [webSocketService] for brand [brandId], go out on [bus].
 */
class LineChangeSubscriptions(
    val bus: Bus,
    val webSocketService: WebSocketService,
    val brandId: String,
)
