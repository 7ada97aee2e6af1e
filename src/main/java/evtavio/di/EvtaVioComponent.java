/*
 * Builds the dependency graph for the placed-bets screen from a NetworkModule and the parent
 * AppComponent, then fills a PlacedBetsFragment with it. The constructor creates providers in
 * dependency order, each taking earlier ones as arguments. Many are wrapped with
 * ProviderCache.cached. The three nested providers read lazily from the parent on each get. inject
 * gives the fragment a ViewModelFactory whose only entry is PlacedBetsViewModel, plus four values
 * taken straight from the parent.
 */
package evtavio.di;

import app.jalvedor.GetMultiplicationFactorHolder;
import app.di.AccountServiceFactory;
import app.di.ApiServiceFactory;
import app.di.GeneralServiceFactory;
import app.di.MultiFeatureFactory;
import app.di.portal.MyAccountTranslations;
import app.di.providers2.SessionServiceFactory;
import app.di.providers3.BetsAndSignUpFactory;
import app.di.providers3.BetsScoreboardFactory;
import app.di.providers3.FactoryProvider;
import app.di.providers3.ServiceProvider;
import app.di4.Provider2;
import app.di4.ProviderCache;
import app.di5.ProviderFactory;
import app.forms.FormComposable;
import appcomponent.AppComponent;
import app.evtavio.service.PlacedBetsCache;
import app.evtavio.service.PlacedBetsService;
import app.evtavio.service.SignUpHelper;
import app.network.NetworkModule;
import app.ui.messages.CustomNotification;
import app.viewmodel.ViewModelFactory;
import app.viewmodels.PlacedBetsViewModelProvider;
import app.websocket.WebSocketMapper;
import jalvedor.action.ValueProvider;
import feature.evtavio.datasource.EvtaVioDataSource;

import com.evdavio.core.api.push.WebSocketService;
import com.evdavio.feature.evtavio.domain.data.repository.EvtaVioRepositoryImpl;
import com.evdavio.feature.evtavio.domain.data.repository.EvtaVioRepositoryImpl_Factory;
import com.evdavio.feature.evtavio.ui.presentation.ui.placedbets.PlacedBetsFragment;
import com.evdavio.feature.evtavio.ui.presentation.ui.placedbets.PlacedBetsViewModel;
import com.evdavio.pgate.data.services.PushGatewayBetUpdates;

import java.util.Collections;

public final class EvtaVioComponent implements EvtaVioInjector {
    public final Provider2<PushGatewayBetUpdates> betUpdatesProvider;
    public final PlacedBetsDependencyProvider dependencyProvider;
    public final Provider2<EvtaVioDataSource> dataSourceProvider;
    public final ProviderFactory providerFactory;
    public final MyAccountTranslations translations;
    public final Provider2<FormComposable> formProvider;
    public final Provider2<PlacedBetsCache> cacheProvider;
    public final AppComponent parent;
    public final PlacedBetsViewModelProvider placedBetsViewModelProvider;
    public final Provider2<EvtaVioRepositoryImpl> repositoryProvider;
    public final Provider2<PlacedBetsService> placedBetsProvider;
    public final Provider2<SignUpHelper> signUpHelperProvider;
    public final WebSocketServiceProvider webSocketProvider;

    public EvtaVioComponent(NetworkModule networkModule, AppComponent appComponent) {
        this.parent = appComponent;
        // Shared by betUpdatesProvider, placedBetsProvider and the WebSocketMapper below.
        this.webSocketProvider = new WebSocketServiceProvider(appComponent);
        // Fields are read by simple name, so moving a line above the assignment it depends on will
        // not compile.
        this.betUpdatesProvider = ProviderCache.cached(new ServiceProvider(networkModule, webSocketProvider, 0));
        this.placedBetsProvider = ProviderCache.cached(new SessionServiceFactory(networkModule, webSocketProvider, 2));

        ParentComponentProvider parentComponentProvider = new ParentComponentProvider(appComponent);
        // The repository is built on an AccountServiceFactory fed by ParentComponentProvider. The
        // repository provider then feeds the form, get-by-id, translations and multi-feature
        // providers.
        this.repositoryProvider = ProviderCache.cached(EvtaVioRepositoryImpl_Factory.create(
                ProviderCache.cached(new AccountServiceFactory(networkModule, parentComponentProvider, 2))));
        this.formProvider = ProviderCache.cached(new ApiServiceFactory(networkModule, repositoryProvider, 2));

        Provider2 getBetsByIdProvider = ProviderCache.cached(new GeneralServiceFactory(networkModule, repositoryProvider, 2));
        // Combines five upstream providers: bet updates, placed bets, form, get-by-id and
        // repository.
        this.dataSourceProvider = ProviderCache.cached(new BetsScoreboardFactory(
                networkModule, betUpdatesProvider, placedBetsProvider, formProvider, getBetsByIdProvider, repositoryProvider));

        this.cacheProvider = ProviderCache.cached(new FactoryProvider(networkModule, 0));
        this.dependencyProvider = new PlacedBetsDependencyProvider(appComponent);
        // Both the cached PlacedBetsCache provider and the uncached account-manager provider feed
        // this.
        this.signUpHelperProvider = ProviderCache.cached(new BetsAndSignUpFactory(
                networkModule, betUpdatesProvider, cacheProvider, dependencyProvider, 0));

        // Unlike most providers here, providerFactory and translations are not wrapped with
        // ProviderCache.cached.
        this.providerFactory = new ProviderFactory(placedBetsProvider, dataSourceProvider, 1);
        this.translations = new MyAccountTranslations(repositoryProvider, 1);

        Provider2 multiFeatureProvider = ProviderCache.cached(
                new MultiFeatureFactory(networkModule, repositoryProvider, 2));
        WebSocketMapper webSocketMapper = new WebSocketMapper(webSocketProvider, 1);
        // The mapper and the multiplication-factor holder are built once per component and are not
        // cached providers.
        GetMultiplicationFactorHolder multiplicationFactor = new GetMultiplicationFactorHolder(webSocketMapper, 3);

        // Collects eight dependencies; the view model is only built when the provider's own get
        // runs.
        this.placedBetsViewModelProvider = new PlacedBetsViewModelProvider(
                dataSourceProvider, cacheProvider, signUpHelperProvider,
                providerFactory, translations, multiFeatureProvider,
                dependencyProvider, multiplicationFactor);
    }

    /**
     * Sets the fragment's fields directly. Every call builds a new ViewModelFactory, but they all
     * share the same placedBetsViewModelProvider.
     */
    @Override
    public final void inject(PlacedBetsFragment placedBetsFragment) {
        // The map holds just one key, so the factory only knows PlacedBetsViewModel.
        placedBetsFragment.viewModelFactory = new ViewModelFactory(
                Collections.singletonMap(PlacedBetsViewModel.class, placedBetsViewModelProvider));
        CustomNotification customNotification = parent.getNavigationRepository();
        // Only the navigation value goes through checkComponentReturn here; sessionRepository,
        // accountManager and bus are assigned without that call.
        ValueProvider.checkComponentReturn(customNotification);
        placedBetsFragment.customNotification = customNotification;
        placedBetsFragment.sessionRepository = parent.getSessionRepository();
        placedBetsFragment.accountManager = parent.getAccountManager();
        placedBetsFragment.bus = parent.getBus();
    }

    /**
     * Returns the parent's account manager on each get, without its own caching.
     */
    public static final class PlacedBetsDependencyProvider implements Provider2 {
        public final AppComponent parent;

        public PlacedBetsDependencyProvider(AppComponent appComponent) {
            this.parent = appComponent;
        }

        @Override
        public final Object get() {
            return this.parent.getAccountManager();
        }
    }

    /**
     * Returns parent.getRetrofit() on each get; it feeds the AccountServiceFactory behind the
     * repository.
     */
    public static final class ParentComponentProvider implements Provider2 {
        public final AppComponent parent;

        public ParentComponentProvider(AppComponent appComponent) {
            this.parent = appComponent;
        }

        @Override
        public final Object get() {
            return this.parent.getRetrofit();
        }
    }

    /**
     * On each get, asks the parent for its WebSocketService and runs checkComponentReturn on it
     * before returning it.
     */
    public static final class WebSocketServiceProvider implements Provider2 {
        public final AppComponent parent;

        public WebSocketServiceProvider(AppComponent appComponent) {
            this.parent = appComponent;
        }

        @Override
        public final Object get() {
            WebSocketService webSocketService = this.parent.getWebSocketService();
            ValueProvider.checkComponentReturn(webSocketService);
            return webSocketService;
        }
    }
}
