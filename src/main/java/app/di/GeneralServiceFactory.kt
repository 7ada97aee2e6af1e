/*
 * Builds one of seven objects selected by switchId: a Retrofit inbox API service, a push timeout
 * service, a use case, a navigator, a registration tracker, a location repository, or a PayPal
 * delegate. Most branches read only provider, casting it to Provider2 or to a more specific
 * holder. Id 4 also reads module.
 */
package app.di

import app.di4.Factory
import app.di4.Provider2
import app.evtavio.repository.EvtaVioApi
import app.evtavio.usecase.RefreshEvtaVioUseCase
import app.navigation.FeatureNavigation
import app.navigator.feature.FeatureNavigator
import app.providers.LocationRepositoryProvider
import app.registration3.RegistrationTracker
import jalvedor.action.ValueProvider
import com.evdavio.apiclient.data.services.account.CustomerInboxLegacyApiService
import com.evdavio.core.analytics.dimensiondata.DimensionDataUtils
import com.evdavio.core.analytics.trackingtools.attribution.AttributionTrack
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.feature.cashier.ui.delegate.DefaultPaypalDelegate
import com.evdavio.feature.cashier.ui.util.helpers.PayPalHelper
import com.evdavio.pgate.data.services.PushGatewayTimeoutService
import javax.inject.Provider
import location.repository.LocationRepository
import retrofit2.Retrofit

// switchId selects which binding get() provides.
class GeneralServiceFactory(
    val module: Any,
    val provider: Provider<*>,
    val switchId: Int
) : Factory<Any> {

    /**
     * The arguments are swapped into module and provider, and the id is fixed at 4. So provider
     * must yield DimensionDataUtils and module must yield AttributionTrack.
     */
    constructor(provider: Provider2<*>, module: Provider2<*>) : this(module, provider, 4)

    override fun get(): Any {
        return when (switchId) {
            // The created service is passed to ValueProvider.checkProvidesReturn before it is
            // returned.
            0 -> ((provider as Provider2<*>).get() as Retrofit).create(CustomerInboxLegacyApiService::class.java)
                .also { ValueProvider.checkProvidesReturn(it) }
            1 -> PushGatewayTimeoutService((provider as Provider2<*>).get() as WebSocketService )
            2 -> RefreshEvtaVioUseCase(provider.get() as EvtaVioApi)
            3 -> FeatureNavigator(provider.get() as FeatureNavigation)
            4 -> RegistrationTracker((provider as Provider2<*>).get() as DimensionDataUtils ,(module as Provider2<*>).get() as AttributionTrack)
            // Id 5 builds nothing; it returns the LocationRepositoryProvider's value cast to
            // LocationRepository.
            5 -> (provider as LocationRepositoryProvider).get() as LocationRepository
            else -> {
                // The helper is resolved, but the delegate is built without it.
                (provider as Provider2<*>).get() as PayPalHelper
                DefaultPaypalDelegate()
            }
        }
    }
}
