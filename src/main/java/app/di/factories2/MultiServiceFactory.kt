/*
 * Builds one of seven objects chosen by switchIndex, among them use cases, a Retrofit-created
 * DrateTra service, DimensionDataUtils and SportsbookService. The secondary constructor fixes the
 * index at 1 and stores the FeatureFlagProvider as module, selecting the casino categories branch,
 * which reads a flag on every get() to choose between two implementations. The other branches pair
 * provider's value with module cast to the type that branch expects.
 */
package app.di.factories2

import addressformat.AddressFormatter
import android.location.Geocoder
import casinolobby.CasinoGetCategories
import app.di.services.LocalRepository
import com.evdavio.apiclient.data.services.account.AuthApiService
import com.evdavio.apiclient.data.services.account.DrateTraApiService
import com.evdavio.apiclient.data.services.inplay.EventLevelApiService
import com.evdavio.apiclient.data.services.sports.VelderioApiService
import com.evdavio.commons.presentation.di.modules.CommonsModule
import com.evdavio.commons.presentation.di.modules.DispatcherModule
import com.evdavio.core.analytics.dimensiondata.DimensionDataUtils
import com.evdavio.feature.casino.domain.usecases.GetLobbyCategoryUseCase
import com.evdavio.feature.flags.FeatureFlag
import com.evdavio.feature.splash.domain.usecases.location.GetAddressesByLocationUseCase
import com.evdavio.feature.velderio.domain.interactors.inplay.eventlevel.GetEventScoreboardComments
import di.providers2.FeatureFlagProvider
import app.di4.Factory
import javax.inject.Provider
import app.di.providers2.SessionServiceFactory as GeocoderProvider
import login.LoginWithGoogleUseCase
import dagger.internal.Preconditions
import retrofit2.Retrofit
import sportsdata.SportsbookService

class MultiServiceFactory(
    val module: Any,
    val provider: Provider<*>,
    val switchIndex: Int
) : Factory<Any> {

    /**
     * The argument order differs from the primary constructor: featureFlagProvider becomes module
     * and provider stays provider.
     */
    constructor(provider: Provider<*>, featureFlagProvider: FeatureFlagProvider) : this(featureFlagProvider, provider, 1)

    override fun get(): Any {
        // Any index outside 0 to 5, including negatives, falls through to the velderio branch.
        return when (switchIndex) {
            0 -> {
                val apiService = provider.get() as EventLevelApiService
                GetEventScoreboardComments(apiService)
            }
            1 -> {
                // The repository is fetched before the flag is checked, so provider.get() runs on
                // both paths.
                val repositoryHolder = provider.get() as LocalRepository
                val featureFlag = (module as FeatureFlagProvider).get() as FeatureFlag
                
                val isNewCasinoCategoriesRequestEnabled = featureFlag.isEnabled(
                    "AD_8915_CASINO_CATEGORIES_REQUEST"
                )
                // The flag is read on every call, so a flag change alters which class later calls
                // return. When the flag is enabled the result is CasinoGetCategories built on the
                // LocalRepository; otherwise it is GetLobbyCategoryUseCase built with no
                // arguments.
                if (isNewCasinoCategoriesRequestEnabled) {
                    CasinoGetCategories(repositoryHolder)
                } else {
                    GetLobbyCategoryUseCase()
                }
            }
            2 -> {
                val retrofit = provider.get() as Retrofit
                val service: DrateTraApiService = retrofit.create(DrateTraApiService::class.java)
                Preconditions.checkNotNullFromProvides(service)
                service
            }
            3 -> {
                // provider here must yield a String, which becomes the second constructor argument
                // next to the CommonsModule's application.
                val appName = provider.get() as String
                val commonsModule = module as CommonsModule
                DimensionDataUtils(commonsModule.application, appName)
            }
            4 -> {
                // The geocoder comes from module cast to GeocoderProvider, an alias for
                // SessionServiceFactory. AddressFormatter is passed as a value by name, so no new
                // formatter is made per call.
                val geocoder = (module as GeocoderProvider).get() as Geocoder
                
                val dispatcher = DispatcherModule.provideDispatcher()
                provider.get()
                
                GetAddressesByLocationUseCase(
                    geocoder,
                    dispatcher,
                    AddressFormatter
                )
            }
            5 -> {
                val apiService = provider.get() as AuthApiService
                LoginWithGoogleUseCase(apiService)
            }
            else -> {
                val apiService = provider.get() as VelderioApiService
                SportsbookService(apiService)
            }
        }
    }
}
