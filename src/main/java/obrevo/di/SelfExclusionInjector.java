/*
 * Assembles the self-exclusion screen's dependencies and the success dialog's factory. The
 * constructor makes three cached providers from ObreVoModule: a repository over the portal API,
 * self-exclusion and support providers plus a cached data source; an options use case; and a
 * self-exclusion use case. injectSelfExclusion reads those providers and builds a UserData whose
 * session manager is made from app-component account, session, balance and event sources. It then
 * makes separate calls for the same app-component values to pass to SelfExclusionViewModelFactory,
 * and it fills two notification fields, each from its own customNotification() call.
 */
package obrevo.di;

import jalvedor.action.ValueProvider;

import app.di4.Provider2;
import app.di4.ProviderCache;

import appcomponent.AppComponent;

import app.di.portal.ObreVoModule;
import app.di.portal.SelfExclusionDataSourceFactory;
import app.di.portal.SelfExclusionRepositoryFactory;
import app.di.portal.SelfExclusionUseCaseFactory;
import app.di.portal.SelfExclusionOptionsFactory;

import app.ui.messages.CustomNotification;

import app.navigation.AnalyticsTracker;

import account.AccountSessionManager;

import session.BalanceSource;
import session.SessionSource;

import app.logout.UserData;

import obrevo.domain.SelfExclusionOptionsUseCase;
import obrevo.domain.SelfExclusionRepository;
import obrevo.domain.SelfExclusionSubmitUseCase;
import obrevo.domain.SelfExclusionUseCase;
import obrevo.factories.SelfExclusionViewModelFactory;
import obrevo.factories.SuccessSelfExclusionViewModelFactory;
import prefs.PrefsStore;

import com.evdavio.apiclient.data.services.account.AccountApiService;
import com.evdavio.apiclient.data.services.account.AuthApiService;
import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService;
import com.evdavio.core.accountmanager.AccountManagerProxy;
import com.evdavio.feature.obrevo.ui.views.dialog.SuccessSelfExclusionDialogFragment;
import com.evdavio.feature.obrevo.ui.views.fragments.SelfExclusionFragment;

public final class SelfExclusionInjector implements SelfExclusionComponent {
    public final GamblingSupportComponentImpl component;
    /**
     * Holds the self-exclusion use case, built only from the self-exclusion provider.
     */
    public final Provider2<SelfExclusionUseCase> apiProvider;
    /**
     * The repository, the only provider of the three that reaches the data source and the support
     * provider.
     */
    public final Provider2<SelfExclusionRepository> exclusionProvider;
    /**
     * Holds the options use case, built from the self-exclusion provider.
     */
    public final Provider2<SelfExclusionOptionsUseCase> supportProvider;

    public SelfExclusionInjector(GamblingSupportComponentImpl component2, ObreVoModule moduleConfig) {
        this.component = component2;
        // A raw-typed data source provider, used only as input to the repository factory.
        Provider2 dataSource = ProviderCache.cached(new SelfExclusionDataSourceFactory(moduleConfig, 0));
        Provider2<SaferGamblingPortalApiService.ObreVo> portalApi = component2.portalApiProvider;
        Provider2<SaferGamblingPortalApiService.SelfExclusion> selfExclusion = component2.selfExclusionProvider;
        this.exclusionProvider = ProviderCache.cached(new SelfExclusionRepositoryFactory(moduleConfig, portalApi, selfExclusion, component2.supportProvider, dataSource));
        this.supportProvider = ProviderCache.cached(new SelfExclusionOptionsFactory(moduleConfig, selfExclusion));
        // Reads component2.selfExclusionProvider directly, the same field that the local
        // selfExclusion holds.
        this.apiProvider = ProviderCache.cached(new SelfExclusionUseCaseFactory(moduleConfig, component2.selfExclusionProvider));
    }

    @Override
    public final void injectSelfExclusion(SelfExclusionFragment selfExclusionFragment) {
        // The three cached providers are read first, in the order the factory constructor takes
        // them.
        SelfExclusionRepository repository = this.exclusionProvider.get();
        SelfExclusionOptionsUseCase optionsUseCase = this.supportProvider.get();
        SelfExclusionUseCase selfExclusionUseCase = this.apiProvider.get();
        GamblingSupportComponentImpl gamblingSupportComponentImpl = this.component;
        // The submit use case is not cached; it is built per injection around a plain get() on the
        // self-exclusion provider.
        SelfExclusionSubmitUseCase submitUseCase = new SelfExclusionSubmitUseCase(gamblingSupportComponentImpl.selfExclusionProvider.get());
        PrefsStore preferencesStore = gamblingSupportComponentImpl.preferencesProvider.get();
        AppComponent appComponent = gamblingSupportComponentImpl.appComponent;
        AuthApiService authApiService = appComponent.authApiService();
        AccountApiService accountApiService = gamblingSupportComponentImpl.accountApiProvider.get();
        // accountManager() is called twice here: this result goes straight into UserData, and the
        // next one goes into AccountSessionManager.
        AccountManagerProxy accountManager = appComponent.accountManager();
        AccountManagerProxy loginAccountManager = appComponent.accountManager();
        SessionSource sessionSource = appComponent.sessionSource();
        ValueProvider.checkComponentReturn(sessionSource);
        BalanceSource sessionHandler = appComponent.sessionHandler();
        AnalyticsTracker authEventPublisher = appComponent.authEventPublisher();
        ValueProvider.checkComponentReturn(authEventPublisher);
        // The session manager is built from four app-component values, with the session source and
        // event publisher checked beforehand and the balance source stored unchecked.
        AccountSessionManager loginStateHandler = new AccountSessionManager(loginAccountManager, sessionSource, sessionHandler, authEventPublisher);
        // UserData combines both API services with an account manager and the session manager just
        // built.
        UserData userData = new UserData(authApiService, accountApiService, accountManager, loginStateHandler);
        // From here the view-model arguments come from new app-component calls instead of reusing
        // the values already given to UserData.
        AnalyticsTracker viewModelEventPublisher = appComponent.authEventPublisher();
        ValueProvider.checkComponentReturn(viewModelEventPublisher);
        AccountManagerProxy viewModelAccountManager = appComponent.accountManager();
        SessionSource viewModelSessionSource = appComponent.sessionSource();
        ValueProvider.checkComponentReturn(viewModelSessionSource);
        BalanceSource viewModelSessionHandler = appComponent.sessionHandler();
        // Twelve positional arguments; the seventh and the last are both AnalyticsTracker values,
        // so their positions must be preserved when editing this call.
        selfExclusionFragment.viewModelFactory = new SelfExclusionViewModelFactory(repository, optionsUseCase, selfExclusionUseCase, submitUseCase, preferencesStore, userData, viewModelEventPublisher, viewModelAccountManager, viewModelSessionSource, viewModelSessionHandler, gamblingSupportComponentImpl.portalStoreProvider.get(), appComponent.analyticsTracker());
        CustomNotification customNotification = appComponent.customNotification();
        ValueProvider.checkComponentReturn(customNotification);
        selfExclusionFragment.customNotification = customNotification;
        selfExclusionFragment.navigator = appComponent.navigator();
        // A second customNotification() call fills dialogNotification separately from the
        // customNotification field.
        CustomNotification dialogNotification = appComponent.customNotification();
        ValueProvider.checkComponentReturn(dialogNotification);
        selfExclusionFragment.dialogNotification = dialogNotification;
    }

    @Override
    public final void injectSelfExclusionSuccessDialog(SuccessSelfExclusionDialogFragment successSelfExclusionDialogFragment) {
        // The success dialog's factory needs only the analytics tracker.
        successSelfExclusionDialogFragment.viewModelFactory = new SuccessSelfExclusionViewModelFactory(this.component.appComponent.analyticsTracker());
    }
}
