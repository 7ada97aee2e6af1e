package com.evdavio.pgate.data.services.inplay

import com.evdavio.core.api.push.WebSocketService

/** The push gateway's essential scoreboards over the [webSocketService]; the races widget's push subscription holds one. */
class PushGatewayEssentialScoreboard(val webSocketService: WebSocketService)
