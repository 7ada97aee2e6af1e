/*
 * Builds the zone's Retrofit API service from the Retrofit instance that the network module
 * supplies.
 */
package zoneservice

import com.evdavio.commons.presentation.di.modules.ApplicationModule
import com.evdavio.feature.renbelor.zone.domain.api.CtcRetrofitService
import inject.Supplier
import network.NetworkModule

/** The zone's API service, over the network module's Retrofit. */
class ZoneServiceFactory(val appModule: ApplicationModule, val networkModule: NetworkModule) : Supplier<Any> {
    /**
     * Each get() creates a new service proxy, since nothing here caches it.
     */
    override fun get(): Any = NetworkModule.retrofit(networkModule).create(CtcRetrofitService::class.java)
}
