/*
 * Builds casino game-launch providers from CasinoModule and AppDependencies when constructed, and
 * fills a CtcComponentsFragment's fields in inject. Most providers are wrapped by
 * ProviderCache.cached, and several are shared: apiService feeds two factories and accountManager
 * feeds two. The launcher provider is resolved only inside inject, where it is handed to a new
 * widgets presenter.
 */
package renbelor.casino

import jalvedor.action.ValueProvider
import modules.ModuleProvider
import app.di.FeatureServiceFactory
import casinomodule.CasinoModule
import app.di4.Provider2
import app.di4.ProviderCache
import app.di5.CasinoGameLauncherFactory
import factories.ErrorProcessorFactory
import app.di5.GameLauncherFactory
import factories.GameUrlMapperFactory
import app.di5.PushGatewayOutcomesHolder
import app.di5.ProviderFactory
import app.di5.UseCaseFactory
import com.evdavio.apiclient.data.models.casino.GameUrlRequestModel
import com.evdavio.apiclient.data.services.casino.CasinoGameLauncherApiService
import com.evdavio.commons.presentation.views.custom.Mapper
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.feature.casino.domain.GameLauncher
import com.evdavio.feature.casino.domain.models.GetGameUrlInput
import com.evdavio.feature.renbelor.zone.ui.components.CtcComponentsFragment
import app.core.deps.AppDependencies
import app.ui.components.CasinoWidgetsPresenter
import flags.FeatureFlagsHostImpl
import usecases.GameUrlUseCase
import retrofit2.Retrofit

/**
 * Properties initialize in declaration order, so each provider can take the ones declared above it
 * as inputs; moving a field above its dependencies would pass null.
 */
class CtcComponentsInjector(
    private val featureFlagsHost: ModuleProvider,
    module: CasinoModule,
    private val component: AppDependencies,
) : CtcInjector {

    /**
     * Adapts the account manager from AppDependencies to Provider2 so factories can take it as a
     * dependency.
     */
    class AccountManagerProvider(
        private val component: AppDependencies,
    ) : Provider2<AccountManagerProxy> {
        override fun get() = component.accountManager
    }

    /**
     * Exposes the Retrofit instance as a Provider2 for FeatureServiceFactory, which builds the
     * game launcher API service.
     */
    class ServiceProvider(
        private val component: AppDependencies,
    ) : Provider2<Retrofit> {
        override fun get() = component.retrofit
    }

    private val accountManager = AccountManagerProvider(component)
    /**
     * Unlike the fields below, api is not wrapped by ProviderCache.cached.
     */
    private val api = ProviderFactory(module, accountManager, 0)

    private val apiService: Provider2<CasinoGameLauncherApiService> =
        ProviderCache.cached(FeatureServiceFactory(module, ServiceProvider(component), 1))

    private val mapper: Provider2<Mapper<GetGameUrlInput, GameUrlRequestModel>> =
        ProviderCache.cached(GameUrlMapperFactory(module, 0))

    private val urlUseCase: Provider2<GameUrlUseCase> =
        ProviderCache.cached(
            UseCaseFactory(
                module,
                apiService,
                mapper,
                ProviderCache.cached(ErrorProcessorFactory(module, 0)),
                0,
            ),
        )

    /**
     * The PushGatewayOutcomesHolder provider, bound as it, goes only to CasinoGameLauncherFactory.
     * That factory's result joins api, urlUseCase and accountManager in GameLauncherFactory.
     */
    private val gameLauncher: Provider2<GameLauncher> =
        ProviderCache.cached(PushGatewayOutcomesHolder(module, 0))
            .let { ProviderCache.cached(
                GameLauncherFactory(
                    module,
                    api,
                    urlUseCase,
                    ProviderCache.cached(CasinoGameLauncherFactory(module, apiService, it)),
                    accountManager,
                )
            ) }

    /**
     * Every call creates a new CasinoWidgetsPresenter, calling gameLauncher.get() for its
     * launcher.
     */
    override fun inject(fragment: CtcComponentsFragment) {
        val storage = component.storage
        ValueProvider.checkComponentReturn(storage)
        fragment.notification = storage
        fragment.bus = component.bus
        // This reads accountManagerProxy, while the provider above reads accountManager.
        fragment.accountManager = component.accountManagerProxy
        fragment.widgetsPresenter = CasinoWidgetsPresenter(
            FeatureFlagsHostImpl(component.featureFlag),
            component.accountManagerProxy,
            component.bus,
            gameLauncher.get()
        )
    }
}
