package com.evdavio.core.api

import com.evdavio.core.api.push.PushGatewayService

/** The DI module of the push gateway: its flows run over the app's one push socket. */
class PushGatewayServiceModule {
    fun providePushGatewayService(): PushGatewayService = PushGatewayService(API.pushGatewayService)
}
