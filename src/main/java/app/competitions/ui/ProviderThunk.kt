/*
 * Supplies one object per kind from the single target, casting it to the type each branch expects,
 * so a mismatched pair throws ClassCastException. Kind 0 runs a function, kind 1 builds a
 * PrimaryComponent, kind 2 returns a held instance, kinds 3 to 6 read a view-model factory from a
 * fragment or activity, and any kind above 6 wires a full SharedComponent from a holder's
 * dependencies.
 */
package app.competitions.ui

import com.evdavio.core.deeplinks.ui.DeepLinkDispatcherActivity
import com.evdavio.feature.account.ui.presentation.views.fragments.address.KYCUpdateAddressFragment
import com.evdavio.feature.casino.ui.views.fragments.GameCollectionsFragment
import com.evdavio.signup.ui.views.SignUpActivity
import extramodules.ExtraModule as IndexedModule
import extramodules.ExtraModule as ExternalModule
import composite.CompositeProvider as ServiceFactory
import holders.InstanceHolder
import instances.HeldInstance
import java.util.Objects
import presenterfactories.PresenterFactory
import primarycomponent.PrimaryComponent
import componentholder.FeatureComponentHolder as PrimaryComponentHolder
import primarymodules.PrimaryDataModule
import primarymodules.PrimaryModule
import primarymodules.TaggedFactory
import repositoryfactories.RepositoryFactory
import sharedcomponent.SharedComponent
import providers.SwitchingFactory as WrappingFactory
import sharedholder.SharedComponentHolder
import extramodules.ExtraModule as SharedModule
import sharedmodules.SharedModuleFactory
import sourcefactories.SourceFactory

class ProviderThunk(val target: Any, val kind: Int) : Function0<Any?> {
  override fun invoke(): Any? =
      when (kind) {
        0 -> {
          (target as Function0<*>).invoke()
          Unit
        }
        1 -> {
          val dependencies = (target as PrimaryComponentHolder).dependencies
          // Throws when the holder has no dependencies, before any module is made.
          Objects.requireNonNull(dependencies)
          val module = PrimaryModule()
          val dataModule = PrimaryDataModule()
          val indexedModule = IndexedModule(2)
          PrimaryComponent(module, dataModule, indexedModule, dependencies)
        }
        2 -> (target as InstanceHolder).instance as HeldInstance
        3 -> KYCUpdateAddressFragment.provideViewModelFactory(target as KYCUpdateAddressFragment)
        4 -> (target as DeepLinkDispatcherActivity).component.viewModelFactory()
        5 -> (target as GameCollectionsFragment).viewModelFactory
        6 -> (target as SignUpActivity).viewModelFactory
        else -> {
          val dependencies = (target as SharedComponentHolder).dependencies
          Objects.requireNonNull(dependencies)
          val sharedModule = SharedModule(8)
          val externalModule = ExternalModule(11)
          val component = SharedComponent()
          val apiProvider = SharedComponent.ApiProvider(dependencies)
          // Repository chain: the service factory over the API provider is wrapped, then fed to
          // RepositoryFactory.
          val serviceFactory = ServiceFactory(externalModule, apiProvider, 2)
          val wrappingFactory = WrappingFactory(serviceFactory, 4)
          // SingleCheck caches the first value the provider yields, so later gets share one
          // repository.
          val repositoryProvider = dagger.internal.SingleCheck.provider(RepositoryFactory(externalModule, wrappingFactory, 5))
          val settingsProvider = SharedComponent.SettingsProvider(dependencies)
          // Assigned before it is read back just below, because the presenter factory takes the
          // source provider from the component.
          component.sourceProvider = SourceFactory(repositoryProvider, settingsProvider)
          val taggedProvider = dagger.internal.SingleCheck.provider(TaggedFactory(sharedModule, 2))
          val sessionProvider = SharedComponent.SessionProvider(dependencies)
          val sourceProvider = component.sourceProvider
          // The presenter, tagged and main providers are each cached on first get. The main
          // provider depends on the presenter provider, which in turn depends on the source,
          // tagged and session providers.
          val presenterProvider =
              dagger.internal.SingleCheck.provider(PresenterFactory(sharedModule, sourceProvider, taggedProvider, sessionProvider))
          component.mainProvider = dagger.internal.SingleCheck.provider(SharedModuleFactory(sharedModule, presenterProvider, 2))
          component
        }
      }
}
