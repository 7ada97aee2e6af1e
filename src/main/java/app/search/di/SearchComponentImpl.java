/*
 * Wires the search feature's object graph once, in the constructor, from a SearchModule,
 * MiscHelpers, SearchDependencies and a SearchCoreComponent. It then injects a ViewModelFactory
 * into the sports search host, the casino search fragment and SearchActivity. The nested classes
 * adapt single core-component accessors into Provider2 instances, and their get() asks the
 * component again on every call. Most graph providers are wrapped with ProviderCache.cached and
 * passed into one another, so construction runs in dependency order: API service, repository, use
 * cases, then view model factories. createViewModelFactory puts the shared factory fields into a
 * four-entry class-keyed map on every injection.
 */
package app.search.di;

import dagger.internal.Preconditions;

import maps.ProviderMapBuilder;

import app.di.factories2.ContactAndAccountFactory;
import app.di.factories2.ManagerFactory;
import app.di.factories2.MiscServiceFactory;
import app.di.factories2.MultiEventFactory;
import app.di.factories2.ServiceFactory;

import app.di.providers.GetStakeHolder;

import app.di10.MultiFactory;

import app.di4.Provider2;
import app.di4.ProviderCache;

import app.injection.ServiceProvider;

import app.support.util.MiscHelpers;

import searchnav.SearchNavigator;

import repositories.SearchRepositoryProvider;

import filterfactories.FilterViewModelFactory;
import filterfactories.SearchPushFactory;

import viewmodelfactories.SearchViewModelMapFactory;

import searchdata.SearchRepository;

import searchusecases.CasinoSearchUseCase;
import searchusecases.SearchEventUseCase;
import searchusecases.SearchHistoryUseCase;
import searchusecases.SportsSearchUseCase;

import searchcore.SearchCoreComponent;

import searchscreens.BindingHost;
import searchscreens.CasinoSearchFragment2;

import searchresults.ResultsAdapter;

import searchviewmodels.CasinoSearchViewModelFactory;
import searchviewmodels.FilterViewModelKey;
import searchviewmodels.SearchStateViewModelKey;

import searchmodule.SearchFeatureFactory;
import search.factory.SearchModule;

import upload.SearchDependencies;

import viewmodel.ViewModelFactory;

import com.evdavio.commons.domain.state.AppState;
import com.evdavio.core.api.push.WebSocketService;
import com.evdavio.feature.search.domain.api.SearchApiService;
import com.evdavio.feature.search.ui.di.components.SearchComponent;
import com.evdavio.feature.search.ui.view.SearchActivity;
import com.evdavio.feature.search.ui.viewmodels.CasinoSearchViewModel;
import com.evdavio.feature.search.ui.viewmodels.SportsSearchViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SearchComponentImpl implements SearchComponent
{
    public final SearchNavigator appNavigator;
    public final SearchCoreComponent coreComponent;
    /**
     * Registered under SearchStateViewModelKey in createViewModelFactory. It is built over
     * AppStateProvider rather than a fixed AppState, so the state comes from the core component
     * through that provider.
     */
    public final GetStakeHolder searchStateFactory;
    public final Provider2<SearchRepository> searchRepository;
    public final Provider2<SearchApiService> searchApiService;
    public final Provider2<SportsSearchUseCase> sportsSearchProvider;
    public final Provider2<CasinoSearchUseCase> casinoSearchProvider;
    public final Provider2<SearchHistoryUseCase> searchHistoryProvider;
    public final SearchViewModelMapFactory viewModelFactory;
    public final CasinoSearchViewModelFactory casinoSearchViewModel;
    public final FilterViewModelFactory filterViewModel;
    public final Provider2<SearchEventUseCase> searchFilterProvider;

    /**
     * Shared by both view model map factories and the filter view model factory. That is why it is
     * kept as a field, like the service and data providers, while the other core providers stay
     * constructor locals.
     */
    public final CoreLoaderProvider coreLoaderProvider;

    public final CoreServiceProvider coreServiceProvider;
    public final CoreDataProvider coreDataProvider;

    public SearchComponentImpl(
      SearchModule searchModule,
      MiscHelpers miscHelpers,
      SearchDependencies dependencies,
      SearchNavigator appNavigator,
      SearchCoreComponent coreComponent) {
        this.appNavigator = appNavigator;
        this.coreComponent = coreComponent;
        AppStateProvider appState = new AppStateProvider(coreComponent);
        this.searchStateFactory = new GetStakeHolder(appState, 6);
        this.coreServiceProvider = new CoreServiceProvider(coreComponent);
        // The API service provider is built first because both the repository provider and the
        // manager factory below take it.
        this.searchApiService = ProviderCache.cached(new ServiceFactory(searchModule, coreServiceProvider, 5));
        Provider2 serviceProvider = ProviderCache.cached(new ServiceProvider(coreServiceProvider, 1));
        CoreHelperProvider coreHelper = new CoreHelperProvider(coreComponent);
        // Combines the service provider, core helper, module and API service. Every use-case
        // provider below takes this repository provider, so it must exist before them.
        this.searchRepository = ProviderCache.cached(new SearchRepositoryProvider(3, serviceProvider, coreHelper, searchModule, searchApiService));
        // The chained assignments store each use-case provider both in its field and in a raw
        // Provider2 local of the same name; the locals feed the factories below.
        Provider2 sportsSearchProvider = this.sportsSearchProvider = ProviderCache.cached(new ContactAndAccountFactory(miscHelpers, searchRepository, 6));
        Provider2 casinoSearchProvider = this.casinoSearchProvider = ProviderCache.cached(new MultiFactory(miscHelpers, searchRepository, 3));
        Provider2 searchHistoryProvider = this.searchHistoryProvider = ProviderCache.cached(new MultiEventFactory(miscHelpers, searchRepository, 2));
        this.coreDataProvider = new CoreDataProvider(coreComponent);
        this.coreLoaderProvider = new CoreLoaderProvider(coreComponent);
        // Gets the sports, casino and history use-case providers plus core data and loader.
        // createViewModelFactory registers it under SportsSearchViewModel.
        this.viewModelFactory =
          new SearchViewModelMapFactory(sportsSearchProvider, casinoSearchProvider, searchHistoryProvider, coreDataProvider, coreLoaderProvider);
        CoreRepositoryProvider searchFilterDataSource = new CoreRepositoryProvider(coreComponent);
        this.searchFilterProvider = ProviderCache.cached(new SearchFeatureFactory(miscHelpers, searchRepository, searchFilterDataSource));
        CoreConfigProvider sportsDataSource = new CoreConfigProvider(coreComponent);
        WebSocketServiceProvider WebservicesProvider = new WebSocketServiceProvider(coreComponent);
        CoreFlagsProvider coreFlagsProvider = new CoreFlagsProvider(coreComponent);
        // Built from config, flags, the module and the web-socket provider; only the casino view
        // model factory receives it.
        Provider2 searchDependencyField = ProviderCache.cached(new SearchPushFactory(1, sportsDataSource, coreFlagsProvider, searchModule, WebservicesProvider));
        // Reads this.searchFilterProvider, so its assignment above has to stay ahead of this
        // statement.
        this.casinoSearchViewModel = new CasinoSearchViewModelFactory(this.searchFilterProvider, casinoSearchProvider, searchHistoryProvider, coreDataProvider, coreLoaderProvider, searchDependencyField);
        // Filter chain: the manager factory takes the API service, the misc service factory adds
        // the external SearchDependencies, and the filter view model factory takes that result
        // plus the loader provider.
        Provider2 dependencyDataSource = ProviderCache.cached(new ManagerFactory(searchModule, searchApiService, 3));
        Provider2 searchUpdateField = ProviderCache.cached(new MiscServiceFactory(dependencies, dependencyDataSource, 5));
        this.filterViewModel = new FilterViewModelFactory(searchUpdateField, coreLoaderProvider, 3);
    }

    @Override
    public void injectSportsSearch(BindingHost injectTarget)
    {
        // Each injection builds a new ViewModelFactory, but the four factories inside it are the
        // fields built once in the constructor, so all targets share them. Each call here also
        // gets a new ResultsAdapter.
        injectTarget.viewModelFactory = createViewModelFactory();
        injectTarget.resultsAdapter = new ResultsAdapter();
    }

    @Override
    public void injectCasinoSearch(CasinoSearchFragment2 injectTarget)
    {
        injectTarget.viewModelFactory = createViewModelFactory();
        // Config is read straight from the core component at injection time, not through
        // CoreConfigProvider.
        injectTarget.config = coreComponent.config();
    }

    @Override
    public void injectActivity(SearchActivity injectTarget)
    {
        injectTarget.viewModelFactory = createViewModelFactory();
    }

    /**
     * Entries are written straight into the builder's map, cast to LinkedHashMap, so insertion
     * order is kept. The four keys are distinct classes, so no entry replaces another. build()
     * then yields the map handed to ViewModelFactory.
     */
    public ViewModelFactory createViewModelFactory() {
        ProviderMapBuilder viewModelFactories = new ProviderMapBuilder(4);
        GetStakeHolder searchStateFactory = this.searchStateFactory;
        Map entries = (LinkedHashMap) viewModelFactories.map;
        entries.put(SearchStateViewModelKey.class, searchStateFactory);
        entries.put(SportsSearchViewModel.class, viewModelFactory);
        entries.put(CasinoSearchViewModel.class, casinoSearchViewModel);
        entries.put(FilterViewModelKey.class, filterViewModel);
        Map map = viewModelFactories.build();
        ViewModelFactory viewModelFactory = new ViewModelFactory(map);
        return viewModelFactory;
    }

    /**
     * Unlike most providers here, the app state is passed to Preconditions.checkNotNull before it is
     * returned.
     */
    public static final class AppStateProvider implements Provider2
    {

        public final SearchCoreComponent coreComponent;

        public AppStateProvider(SearchCoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public Object get() {
            AppState state = coreComponent.appState();
            Preconditions.checkNotNull(state);
            return state;
        }
    }

    /**
     * Supplies the core service to both the API service factory and ServiceProvider; get() keeps
     * nothing between calls.
     */
    public static final class CoreServiceProvider implements Provider2
    {

        public final SearchCoreComponent coreComponent;

        public CoreServiceProvider(SearchCoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public Object get() {
            return coreComponent.coreService();
        }
    }

    /**
     * Feeds only the repository provider.
     */
    public static final class CoreHelperProvider implements Provider2 {

        public final SearchCoreComponent coreComponent;
        public CoreHelperProvider(SearchCoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public Object get() {
            return coreComponent.coreHelper();
        }
    }

    /**
     * Passed to both the sports and the casino view model factories.
     */
    public static final class CoreDataProvider implements Provider2
    {
        public final SearchCoreComponent coreComponent;
        public CoreDataProvider(SearchCoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }
        @Override
        public Object get() {
            return coreComponent.coreData();
        }
    }

    public static final class CoreLoaderProvider implements Provider2 {

        public final SearchCoreComponent coreComponent;

        public CoreLoaderProvider(SearchCoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public Object get() {
            return coreComponent.coreLoader();
        }
    }

    /**
     * Feeds only SearchFeatureFactory, which produces searchFilterProvider.
     */
    public static final class CoreRepositoryProvider implements Provider2 {

        public final SearchCoreComponent coreComponent;
        public CoreRepositoryProvider(SearchCoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public Object get() {
            return coreComponent.coreRepository();
        }
    }

    /**
     * Used only by the push factory; injectCasinoSearch reads config without it.
     */
    public static final class CoreConfigProvider implements Provider2
    {
        public final SearchCoreComponent coreComponent;
        public CoreConfigProvider(SearchCoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public Object get() {
            return coreComponent.config();
        }
    }

    /**
     * Like AppStateProvider, this checks its value with Preconditions.checkNotNull. A null
     * web-socket service therefore fails with NullPointerException inside get() instead of being
     * handed on.
     */
    public static final class WebSocketServiceProvider implements Provider2 {

        public final SearchCoreComponent coreComponent;

        public WebSocketServiceProvider(SearchCoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public Object get() {
            WebSocketService service = coreComponent.webSocketService();
            Preconditions.checkNotNull(service);
            return service;
        }
    }

    /**
     * Feeds only the push factory.
     */
    public static final class CoreFlagsProvider implements Provider2
    {
        public final SearchCoreComponent coreComponent;
        public CoreFlagsProvider(SearchCoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public Object get() {
            return coreComponent.flags();
        }
    }
}
