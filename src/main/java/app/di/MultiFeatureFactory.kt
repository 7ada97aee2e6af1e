package app.di

import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import app.calrinex.CalrinexSearchInteractor
import app.component.AppModule
import app.config.ResourceFlags
import app.di4.Factory
import app.di4.Provider2
import app.di4.ProviderFactory
import app.errors.ErrorMapper
import app.features.RegistrationConfig
import app.features.RegistrationSettings
import app.location.services.LocationServicesChecker
import app.evtavio.repository.EvtaVioApi
import app.evtavio.usecase.GetEvtaVioUseCase
import app.navigation.AppNavigation
import app.navigator.main.AppNavigator
import app.network.SettingsContentComponent
import app.registration2.RegistrationConfigInteractor
import app.registration3.AddressPrefillInteractor
import jalvedor.action.ValueProvider
import com.evdavio.apiclient.data.services.account.AddressPrefillService
import com.evdavio.apiclient.data.services.account.SettingsContentApiService
import com.evdavio.apiclient.data.services.calrinex.CalriNexApiService
import com.evdavio.core.api.PushGatewayServiceModule_ProvidePushGatewayServiceFactory
import com.evdavio.core.api.push.PushGatewayService
import com.evdavio.feature.inbox.domain.data.api.CustomerInboxFlowGateway
import di.providers2.FeatureFlagProvider
import javax.inject.Provider
import retrofit2.Retrofit

// switchId selects which binding get() provides.
class MultiFeatureFactory(
    val module: Any,
    val provider: Provider<*>,
    val switchId: Int
) : Factory<Any> {
    /**
     * get() builds a new object on every call. The switchId fixed at construction picks the
     * branch, and any value outside 0..8, negatives included, builds a CalrinexSearchInteractor.
     * If provider or module is not the type a branch casts it to, the ClassCastException is thrown
     * here, not when the factory is constructed.
     */
    override fun get(): Any {
        return when (switchId) {
            0 -> CustomerInboxFlowGateway((provider as com.evdavio.core.api.PushGatewayServiceModule_ProvidePushGatewayServiceFactory).get() as PushGatewayService)
            1 -> ResourceFlags(((provider as Provider2<*>).get() as Context).resources)
            2 -> GetEvtaVioUseCase(provider.get() as EvtaVioApi)
            3 -> ErrorMapper(((provider as AppModule.ContextProvider).get() as Context).resources)
            // Retrofit.create generates the implementation at runtime and throws
            // IllegalArgumentException if it is not given an interface.
            4 -> ((provider as SettingsContentComponent.RetrofitProvider).get() as Retrofit).create(SettingsContentApiService::class.java)
                .also { ValueProvider.checkProvidesReturn(it) }
            5 -> AppNavigator(provider.get() as AppNavigation)
            // This branch reads module and provider. The RegistrationConfig comes from module, the
            // settings from provider, and swapping them fails both casts.
            6 -> RegistrationConfigInteractor((module as FeatureFlagProvider).get() as RegistrationConfig, (provider as ProviderFactory).get() as RegistrationSettings)
            7 -> {
                // Both managers are resolved, but the checker is built without them.
                (module as Provider<*>).get() as LocationManager
                (provider as Provider2<*>).get() as PackageManager
                // Both get() calls above still run, so any exception they throw ends this branch.
                LocationServicesChecker()
            }
            8 -> AddressPrefillInteractor((provider as Provider2<*>).get() as AddressPrefillService )
            else -> CalrinexSearchInteractor(provider.get() as CalriNexApiService)
        }
    }
}
