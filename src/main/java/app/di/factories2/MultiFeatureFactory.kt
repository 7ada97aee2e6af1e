/*
 * Builds one of eight feature objects chosen by switchIndex. These range from live-stream and
 * registration wrappers around an API service, through Retrofit-created sign-up and home services,
 * to objects assembled from two sources: the casino view model, the Firelog source and the outcome
 * holder. In those two-source branches, module and provider play different roles per index and are
 * cast to a holder, a GraphProvider or a BusProvider rather than always being called with get().
 * Every index outside 0 to 6 builds RegistrationDataAction.
 */
package app.di.factories2

import com.evdavio.commons.presentation.di.modules.ApplicationModule
import app.di.services.CasinoRepository
import app.casino.lobby.CasinoRepositoryHolder
import app.casino.lobby.LobbyRepositoryHolder
import com.evdavio.apiclient.data.services.account.RegistrationApiService
import com.evdavio.apiclient.data.services.sports.HomeApiService
import com.evdavio.apiclient.data.services.streaming.LiveStreamApiService
import com.evdavio.commons.presentation.di.modules.CommonsModule
import com.evdavio.core.bus.Bus
import com.evdavio.feature.casino.ui.GameCollectionsViewModel
import com.evdavio.feature.flags.FeatureFlag
import com.evdavio.pgate.data.services.PushGatewayOutcomes
import com.evdavio.signup.data.api.services.SignUpApiService
import firelog.FirelogEventDbSource
import graph.Graph
import graph.GraphProvider
import guards.ImplementationGuard
import inject.BusProvider
import app.di4.Factory
import javax.inject.Provider
import app.livestream.LiveStreamDetailsFetcher
import dagger.internal.Preconditions
import app.syvetro.outcome.OutcomeHolder
import app.registration3.RegistrationDataAction
import retrofit2.Retrofit
import sglowmask.LandingPageRepositoryImpl

class MultiFeatureFactory(
    val module: Any,
    val provider: Provider<*>,
    val switchIndex: Int
) : Factory<Any> {

    override fun get(): Any {
        return when (switchIndex) {
            0 -> {
                val apiService = provider.get() as LiveStreamApiService
                LiveStreamDetailsFetcher(apiService)
            }
            1 -> {
                // module must be a CasinoRepositoryHolder whose repository is a CasinoRepository;
                // either cast throws ClassCastException otherwise.
                val repositoryHolder = (module as CasinoRepositoryHolder).repository as CasinoRepository
                val lobbyRepositoryHolder = provider.get() as LobbyRepositoryHolder
                
                GameCollectionsViewModel(
                    repositoryHolder,
                    lobbyRepositoryHolder
                )
            }
            2 -> {
                // The flag comes from the static GraphProvider.provideFeatureFlag applied to
                // provider's graph, not from provider.get(), while module supplies the application
                // for the same constructor.
                val featureFlag: FeatureFlag = GraphProvider.provideFeatureFlag((provider as GraphProvider).graph as Graph)
                val applicationModule = module as ApplicationModule
                FirelogEventDbSource(applicationModule.application, featureFlag)
            }
            3 -> {
                val retrofit = provider.get() as Retrofit
                val service: SignUpApiService = retrofit.create(SignUpApiService::class.java)
                Preconditions.checkNotNullFromProvides(service)
                service
            }
            4 -> {
                val retrofit = provider.get() as Retrofit
                val service: HomeApiService = retrofit.create(HomeApiService::class.java)
                Preconditions.checkNotNullFromProvides(service)
                service
            }
            5 -> {
                val repositoryImpl = provider.get() as LandingPageRepositoryImpl
                // ImplementationGuard.check receives the instance and a class name, and the same
                // instance is then returned.
                ImplementationGuard.check(repositoryImpl, "com.evdavio.feature.sglowmask.domain.repository.LandingPageRepositoryMock")
                repositoryImpl
            }
            6 -> {
                // The bus comes from passing the BusProvider's CommonsModule to the static
                // provideBus, so module here must be a BusProvider holding a CommonsModule.
                val bus: Bus = BusProvider.provideBus((module as BusProvider).module as CommonsModule)
                val pushGatewayOutcomes = provider.get() as PushGatewayOutcomes
                
                OutcomeHolder(
                    bus,
                    pushGatewayOutcomes
                )
            }
            else -> {
                val apiService = provider.get() as RegistrationApiService
                RegistrationDataAction(apiService)
            }
        }
    }
}
