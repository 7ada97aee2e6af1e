/*
 * Assembles the casino search view model by reading its eight dependencies and calling
 * CasinoModule.provideCasinoSearchViewModel on each get(). Loosely typed providers are cast to
 * AccountManagerProxy, Bus, WebSocketService, SwitchFavouriteGameUseCase and FeatureFlag, so a
 * wrong binding fails with ClassCastException when get() runs rather than at compile time.
 */
package app.casino.di

import dagger.internal.Factory
import app.casino.lobby.SearchGamesUseCase
import app.casino.lobby.SwitchFavouriteGameUseCase
import app.components.CasinoLobbyComponent
import app.di.services.CasinoRepositories
import app.modules.CasinoModule
import app.schedulers.SchedulerProvider
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus
import com.evdavio.feature.flags.FeatureFlag
import javax.inject.Provider

class CasinoSearchViewModelFactory(
  private val module: CasinoModule,
  private val schedulerProvider: Provider<SchedulerProvider>,
  private val accountManagerProvider: CasinoLobbyComponent.AccountManagerProvider,
  private val busProvider: CasinoLobbyComponent.BusProvider,
  private val webSocketServiceProvider: CasinoLobbyComponent.WebSocketServiceProvider,
  private val getGamesProvider: Provider<SearchGamesUseCase>,
  private val repositoryProvider: Provider<CasinoRepositories>,
  private val switchFavouriteGameUseCaseProvider: Provider<*>,
  private val featureFlagProvider: CasinoLobbyComponent.FeatureFlagProvider
) : Factory<Any> {

  override fun get(): Any {
    val scheduler = schedulerProvider.get()
    val accountManager = accountManagerProvider.get() as AccountManagerProxy
    val bus = busProvider.get() as Bus
    val webSocketService = webSocketServiceProvider.get() as WebSocketService
    val getGames = getGamesProvider.get()
    val repository = repositoryProvider.get()
    val switchFavouriteGameUseCase = switchFavouriteGameUseCaseProvider.get() as SwitchFavouriteGameUseCase
    val featureFlag = featureFlagProvider.get() as FeatureFlag
    // The search use case itself is not passed. getGames::execute hands over a bound function
    // reference, so the view model sees only the execute function of this particular
    // SearchGamesUseCase instance, while the repository is passed separately.
    return module.provideCasinoSearchViewModel(
      scheduler,
      accountManager,
      bus,
      webSocketService,
      getGames::execute,
      repository,
      switchFavouriteGameUseCase,
      featureFlag
    )
  }
}
