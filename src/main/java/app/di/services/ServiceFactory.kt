/*
 * Builds one of two objects on each get call, chosen by the kind each constructor fixes: kind 0
 * gives a CasinoDataSource, kind 1 a ContextBoundHelper.
 */
package app.di.services

import android.content.Context
import com.evdavio.apiclient.data.services.casino.CasinoApiService
import app.di4.Factory
import helpers.ContextBoundHelper
import javax.inject.Provider
import modules.HelperModule

class ServiceFactory private constructor(
    @JvmField val kind: Int,
    @JvmField val provider: Provider<*>,
) : Factory<Any?> {

    constructor(provider: Provider<*>) : this(0, provider)

    constructor(module: HelperModule, provider: Provider<*>) : this(1, provider)

    /**
     * Casts the provider's value, so a value of another type throws ClassCastException.
     */
    override fun get(): Any? =
        when (kind) {
            0 -> CasinoDataSource(provider.get() as CasinoApiService)
            else -> ContextBoundHelper(provider.get() as Context)
        }
}
