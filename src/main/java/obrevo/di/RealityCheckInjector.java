/*
 * Injects RealityCheckFragment with a view-model factory and a checked notification. The
 * constructor builds three cached providers from the RealityCheckModule: a data source, a
 * repository that combines the component's portal API and reality-check providers with that data
 * source, and a use case over the reality-check provider alone. Injection reads the repository and
 * use-case providers plus the component's preferences, so the data source is reached only through
 * the repository.
 */
package obrevo.di;

import jalvedor.action.ValueProvider;

import app.di4.Provider2;
import app.di4.ProviderCache;

import app.di.portal.RealityCheckModule;
import app.di.portal.RealityCheckDataSourceFactory;
import app.di.portal.RealityCheckRepositoryFactory;
import app.di.portal.RealityCheckUseCaseFactory;

import app.ui.messages.CustomNotification;

import obrevo.domain.RealityCheckRepository;
import obrevo.domain.RealityCheckUseCase;
import obrevo.factories.RealityCheckViewModelFactory;

import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService;
import com.evdavio.feature.obrevo.ui.views.fragments.RealityCheckFragment;

public final class RealityCheckInjector implements RealityCheckComponent {
    public final GamblingSupportComponentImpl component;
    public final Provider2<RealityCheckRepository> checkProvider;
    public final Provider2<RealityCheckUseCase> stateProvider;

    public RealityCheckInjector(GamblingSupportComponentImpl component2, RealityCheckModule moduleConfig) {
        this.component = component2;
        // Raw Provider2 with no type argument; it is not kept as a field and serves only as input
        // to the repository factory.
        Provider2 dataSource = ProviderCache.cached(new RealityCheckDataSourceFactory(moduleConfig, 0));
        Provider2<SaferGamblingPortalApiService.ObreVo> portalApi = component2.portalApiProvider;
        Provider2<SaferGamblingPortalApiService.RealityCheck> realityCheck = component2.realityCheckProvider;
        // The repository gets the provider objects themselves, so none of the three sources is
        // resolved during construction.
        this.checkProvider = ProviderCache.cached(new RealityCheckRepositoryFactory(moduleConfig, portalApi, realityCheck, dataSource));
        // Shares the reality-check provider with the repository but has no access to the portal
        // API or the data source.
        this.stateProvider = ProviderCache.cached(new RealityCheckUseCaseFactory(moduleConfig, realityCheck));
    }

    @Override
    public final void injectRealityCheck(RealityCheckFragment realityCheckFragment) {
        // The factory is new per injection; its three arguments come from the two cached providers
        // and the component's preferences provider.
        realityCheckFragment.viewModelFactory = new RealityCheckViewModelFactory(this.checkProvider.get(), this.stateProvider.get(), this.component.preferencesProvider.get());
        CustomNotification customNotification = this.component.appComponent.customNotification();
        ValueProvider.checkComponentReturn(customNotification);
        realityCheckFragment.customNotification = customNotification;
    }
}
