/*
 * Builds the casino category action processor holder by reading each dependency from its provider
 * on every get() call and passing them to CasinoModule.provideCasinoCategoryActionProcessorHolder.
 * Several providers are loosely typed, so their results are cast to concrete types, and a wrongly
 * bound provider fails with ClassCastException when get() runs, not at compile time.
 */
package app.casino.di

import dagger.internal.Factory
import app.casino.lobby.GetComponentsUseCase
import app.casino.lobby.SwitchFavouriteGameUseCase
import app.components.CasinoCategoryComponent
import app.modules.CasinoModule
import app.schedulers.SchedulerProvider
import com.evdavio.commons.domain.state.AppState
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus
import javax.inject.Provider

class CasinoCategoryActionProcessorHolderFactory(
  private val module: CasinoModule,
  private val schedulerProvider: Provider<SchedulerProvider>,
  private val accountManagerProvider: CasinoCategoryComponent.AccountManagerProvider,
  private val busProvider: CasinoCategoryComponent.BusProvider,
  private val webSocketServiceProvider: CasinoCategoryComponent.WebSocketServiceProvider,
  private val getComponentsUseCaseProvider: Provider<GetComponentsUseCase>,
  private val appStateProvider: CasinoCategoryComponent.AppStateProvider,
  private val switchFavouriteGameUseCaseProvider: Provider<*>
) : Factory<Any> {

  /**
   * Every provider is asked again on each call, so whether instances are shared depends on how
   * those providers are scoped. The arguments are positional and must follow the order the module
   * method declares.
   */
  override fun get(): Any {
    val schedulerProvider = schedulerProvider.get()
    val accountManager = accountManagerProvider.get() as AccountManagerProxy
    val bus = busProvider.get() as Bus
    val webSocketService = webSocketServiceProvider.get() as WebSocketService
    val getComponentsUseCase = getComponentsUseCaseProvider.get()
    val appState = appStateProvider.get() as AppState
    val switchFavouriteGameUseCase = switchFavouriteGameUseCaseProvider.get() as SwitchFavouriteGameUseCase
    return module.provideCasinoCategoryActionProcessorHolder(
      schedulerProvider,
      accountManager,
      bus,
      webSocketService,
      getComponentsUseCase,
      appState,
      switchFavouriteGameUseCase,
    )
  }
}
