/*
 * Creates the casino home view model from twelve dependencies by passing them to
 * CasinoModule.provideCasinoHomeViewModel: schedulers, banners, account manager, navigator, game
 * launcher, the category, supplier and translation use cases and a feature flag. Every provider is
 * read again and the module method is called on each get(). Providers typed as component
 * interfaces, as an ApiServiceFactory or as Provider<*> have their results cast, and a wrong
 * binding fails at runtime with ClassCastException.
 */
package app.casino.di

import dagger.internal.Factory
import app.banners.BannersUseCase
import app.casino.lobby.CategoriesUseCaseBase
import app.casino.lobby.GetSuppliersUseCase
import app.casino.lobby.GetTranslationsUseCase
import app.casino.lobby.LoginAwareCategoriesLoader
import app.casino.lobby.LobbyCategoriesLoader
import app.casino.lobby.UpdateCategoriesFlagUseCase
import app.components.CasinoLobbyComponent
import app.di.ApiServiceFactory
import app.modules.CasinoModule
import app.navigation.Navigator
import app.schedulers.SchedulerProvider
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.feature.casino.domain.GameLauncher
import com.evdavio.feature.flags.FeatureFlag
import javax.inject.Provider

class CasinoHomeViewModelFactory(
  private val module: CasinoModule,
  private val schedulerProvider: Provider<SchedulerProvider>,
  private val bannersUseCaseProvider: ApiServiceFactory,
  private val accountManagerProvider: CasinoLobbyComponent.AccountManagerProvider,
  private val navigatorProvider: CasinoLobbyComponent.NavigatorProvider,
  private val gameLauncherProvider: Provider<GameLauncher>,
  private val updateDataFromRemoteUseCaseProvider: Provider<UpdateCategoriesFlagUseCase>,
  private val getCategoriesUseCaseProvider: Provider<CategoriesUseCaseBase>,
  private val getSuppliersUseCaseProvider: Provider<GetSuppliersUseCase>,
  private val clearDatabaseUseCaseProvider: Provider<LoginAwareCategoriesLoader>,
  private val getBannersLocationUseCaseProvider: Provider<LobbyCategoriesLoader>,
  private val getTranslationsUseCaseProvider: Provider<*>,
  private val featureFlagProvider: CasinoLobbyComponent.FeatureFlagProvider
) : Factory<Any> {
  override fun get(): Any {
    val schedulerProvider = schedulerProvider.get()
    // bannersUseCaseProvider is an ApiServiceFactory, yet its result is cast to BannersUseCase, so
    // that factory must be bound to produce a banners use case.
    val bannersUseCase = bannersUseCaseProvider.get() as BannersUseCase
    val accountManager = accountManagerProvider.get() as AccountManagerProxy
    val navigator = navigatorProvider.get() as Navigator
    val gameLauncher = gameLauncherProvider.get()
    val updateDataFromRemoteUseCase = updateDataFromRemoteUseCaseProvider.get()
    val getCategoriesUseCase = getCategoriesUseCaseProvider.get()
    val getSuppliersUseCase = getSuppliersUseCaseProvider.get()
    // Names and types do not line up here. clearDatabaseUseCaseProvider yields a
    // LoginAwareCategoriesLoader and getBannersLocationUseCaseProvider a LobbyCategoriesLoader,
    // and because values are passed by position, only the argument order below decides where each
    // one goes.
    val clearDatabaseUseCase = clearDatabaseUseCaseProvider.get()
    val getBannersLocationUseCase = getBannersLocationUseCaseProvider.get()
    val getTranslationsUseCase = getTranslationsUseCaseProvider.get() as GetTranslationsUseCase
    val featureFlag = featureFlagProvider.get() as FeatureFlag
    return module.provideCasinoHomeViewModel(
      schedulerProvider,
      bannersUseCase,
      accountManager,
      navigator,
      gameLauncher,
      updateDataFromRemoteUseCase,
      getCategoriesUseCase,
      getSuppliersUseCase,
      clearDatabaseUseCase,
      getBannersLocationUseCase,
      getTranslationsUseCase,
      featureFlag,
    )
  }
}
