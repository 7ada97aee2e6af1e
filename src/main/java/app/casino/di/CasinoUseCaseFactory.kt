/*
 * Creates a new GetComponentsUseCase on each get() call from the casino repositories, a local
 * repository, the account manager and a feature flag. The local repository provider is untyped,
 * and the account manager and feature flag come through component-specific providers, so all three
 * results are cast and a wrong binding throws ClassCastException at runtime.
 */
package app.casino.di

import dagger.internal.Factory
import app.casino.lobby.GetComponentsUseCase
import app.components.CasinoCategoryComponent
import app.di.services.CasinoRepositories
import app.di.services.LocalRepository
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.feature.flags.FeatureFlag
import javax.inject.Provider

class CasinoUseCaseFactory(
  private val repositoryProvider: Provider<CasinoRepositories>,
  private val localRepositoryProvider: Provider<*>,
  private val accountManagerProvider: CasinoCategoryComponent.AccountManagerProvider,
  private val featureFlagProvider: CasinoCategoryComponent.FeatureFlagProvider
) : Factory<Any> {

  override fun get(): Any {
    val repository = repositoryProvider.get()
    val localRepository = localRepositoryProvider.get() as LocalRepository
    val accountManager = accountManagerProvider.get() as AccountManagerProxy
    val featureFlag = featureFlagProvider.get() as FeatureFlag
    return GetComponentsUseCase(repository, localRepository, accountManager, featureFlag)
  }
}
