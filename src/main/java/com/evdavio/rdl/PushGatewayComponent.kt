package com.evdavio.rdl

import com.evdavio.core.api.PushGatewayServiceModule
import pushgateway.PushGatewayModule

/** The push gateway's component: its two modules and the holder's [dependencies]. */
class PushGatewayComponent(
    val serviceModule: PushGatewayServiceModule,
    val module: PushGatewayModule,
    val dependencies: Any,
)
