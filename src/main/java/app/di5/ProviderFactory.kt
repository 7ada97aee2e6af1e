/*
 * Produces one of several unrelated objects on each get(), chosen by the integer lambdaType fixed
 * at construction. Both module and providerOne are untyped and are cast to whatever the selected
 * branch needs. If lambdaType does not match the supplied objects, the error is a
 * ClassCastException when get() runs, not at construction.
 */
package app.di5

import app.di.factories2.GetAddressesUseCaseFactory
import analytics.AnalyticsTracker
import android.content.Context
import calrinex.CalriNexRepository
import com.evdavio.apiclient.data.services.calrinex.CalriNexApiService
import com.evdavio.core.bus.Bus
import com.evdavio.feature.casino.domain.GameLaunchErrorProcessor
import events.BusWrapper
import javax.inject.Provider
import app.location.FusedLocationHolder
import location.GpsLocationHolder
import locationdata.LocationRepository
import app.evtavio.repository.EvtaVioApi
import evtavio.EvtaVioRepository
import feature.evtavio.datasource.EvtaVioDataSource
import app.di4.Factory

class ProviderFactory(
    private val module: Any,
    private val providerOne: Provider<*>,
    private val lambdaType: Int
    ) : Factory<Any> {
    /**
     * Any lambdaType above 4, or a negative one, builds a CalriNexRepository.
     */
    override fun get(): Any = when(lambdaType) {
        0 -> GameLaunchErrorProcessor(providerOne.get() as AnalyticsTracker)
        // In this branch module itself must be a Provider, and it must yield the EvtaVioApi.
        1 -> EvtaVioRepository(
            (module as Provider<*>).get() as EvtaVioApi,
            providerOne.get() as EvtaVioDataSource
        )
        // Returns a Boolean read from the context's resources, not a constructed object; the
        // resource ID is fixed.
        2 -> (providerOne.get() as Context).resources.getBoolean(2131034123)
        3 -> {
            // Both location services are resolved, but the repository is created without them
            (module as GetAddressesUseCaseFactory).get() as FusedLocationHolder
            providerOne.get() as GpsLocationHolder
            LocationRepository()
        }
        4 -> BusWrapper(providerOne.get() as Bus)
        else -> CalriNexRepository(providerOne.get() as CalriNexApiService)
    }
}
