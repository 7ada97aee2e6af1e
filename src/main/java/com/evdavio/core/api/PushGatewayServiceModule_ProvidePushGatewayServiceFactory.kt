/*
 * Wraps a PushGatewayServiceModule as a provider: each get() makes a new PushGatewayService, but
 * all of them run over the one socket that API keeps per push-gateway URL.
 */
package com.evdavio.core.api

import com.evdavio.core.api.push.PushGatewayService
import app.di4.Provider2

/** Hands out the module's PushGatewayService on each get(). */
class PushGatewayServiceModule_ProvidePushGatewayServiceFactory(
    private val module: PushGatewayServiceModule,
) : Provider2<PushGatewayService> {

    /**
     * Goes through the static helper, so get() and direct callers reach the module the same way.
     */
    override fun get(): PushGatewayService = providePushGatewayService(module)

    companion object {
        @JvmStatic
        fun create(module: PushGatewayServiceModule) = PushGatewayServiceModule_ProvidePushGatewayServiceFactory(module)

        @JvmStatic
        fun providePushGatewayService(module: PushGatewayServiceModule): PushGatewayService =
            module.providePushGatewayService()
    }
}
