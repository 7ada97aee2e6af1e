package com.evdavio.pgate.data.services

import com.evdavio.core.api.push.WebSocketService

/**
 * Market push service: the push subscription builder of the races widget holds one, built from the
 * app's socket service and its brand id (as PushGatewayLineChange is).
 */
class PushGatewayMarkets(
    val webSocketService: WebSocketService,
    val brandId: String,
)
