package com.evdavio.pgate.data.services.inplay

import com.evdavio.core.api.push.WebSocketService

/** The push gateway's market summaries over the [webSocketService], as providers/SwitchingProvider's last id builds it. No built code reads it yet. */
class PushGatewayMarketSummary(val webSocketService: WebSocketService)
