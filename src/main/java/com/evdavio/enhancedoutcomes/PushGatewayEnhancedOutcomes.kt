package com.evdavio.enhancedoutcomes

import com.evdavio.core.api.push.WebSocketService

/** The push gateway's enhanced-outcome prices, over the app's socket; the enhanced offers take it. */
class PushGatewayEnhancedOutcomes(val webSocketService: WebSocketService)
