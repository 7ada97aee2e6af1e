/*
 * Wires the auth fragments and one host activity with their presenters, managers and view-model
 * factory, taking shared services from a parent ComponentContext. The constructor builds a set of
 * use-case providers once. Most are wrapped with DoubleCheck, so each hands out one instance for
 * the life of this component, shared by every fragment it injects. Each inject method then makes a
 * fresh presenter or manager per call, mixing these cached use cases with values fetched from the
 * parent at that moment. The constructor must finish before any inject method runs, since those
 * methods read the provider fields it assigns.
 */
package app.auth.di;

import account.AccountSessionManager;
import app.navigation.AnalyticsTracker;
import appcomponent.ComponentContext;
import authpresenters.ClipboardPresenter;
import authpresenters.MfaPresenter;
import authpresenters.NotificationPreferencesManager;
import authpresenters.SettingsEventSource;
import authpresenters.TotpOptinPresenter;
import jalvedor.action.ValueProvider;
import com.evdavio.apiclient.data.services.account.AccountApiService;
import com.evdavio.apiclient.data.services.account.AuthApiService;
import com.evdavio.core.accountmanager.AccountManagerProxy;
import com.evdavio.core.bus.Bus;
import com.evdavio.feature.auth.ui.views.fragments.twofa.TotpOptinFragment;
import com.evdavio.feature.flags.FeatureFlag;
import app.di.factories2.MiscServiceFactory;
import app.di.factories2.MultiEventFactory;
import app.di.factories2.MultiServiceFactory;
import app.di.factories2.MultiStorageFactory;
import login.ui.ClipboardFragment;
import login.MfaFragment;
import login.ui.NotificationFragment;
import login.ui.SettingsRowBinder;
import login.ui.ObreVoHost;
import login.ui.ObreVoViewModel;
import app.ui.messages.CustomNotification;
import app.di10.MultiFactory;
import app.di.providers.ServiceFactory2;
import app.context.di.ServiceFactory;
import app.di.providers2.AppServiceFactory;
import app.di.providers2.RepositoryFactory;
import app.di.providers2.ServiceProviderFactory;
import session.BalanceSource;
import session.SessionSource;
import usecases.BalanceUseCase;
import usecases.DepositUseCase;
import usecases.FlagsUseCase;
import usecases.FragmentUseCase;
import usecases.LimitUseCase;
import usecases.LimitsUseCase;
import usecases.LoginUseCase;
import usecases.LogoutUseCase;
import app.logout.UserData;
import viewmodel.ViewModelFactory;

import java.util.Collections;

/**
 * Its only state is the final fields set in the constructor, so the inject methods just read them
 * and can be called repeatedly for many fragments.
 */
public final class AuthFragmentsComponent implements RecyclerListFragment {
    public final AuthApiServiceProvider authApiProvider;
    public final javax.inject.Provider<BalanceUseCase> balanceProvider;
    public final javax.inject.Provider<DepositUseCase> depositProvider;
    public final javax.inject.Provider<LimitsUseCase> flagProvider;
    public final javax.inject.Provider<FlagsUseCase> flagsProvider;
    public final javax.inject.Provider<FragmentUseCase> fragmentProvider;
    public final javax.inject.Provider<LimitUseCase> limitProvider;
    public final javax.inject.Provider<LogoutUseCase> logoutProvider;
    public final ComponentContext parent;
    public final javax.inject.Provider<LoginUseCase> loginProvider;
    public final MultiStorageFactory optinPresenterFactory;

    public AuthFragmentsComponent(ValueProvider valueProvider, ComponentContext parentComponent) {
        this.parent = parentComponent;
        // Assigned first because every factory below takes it; its get() asks the parent on each
        // call instead of caching.
        this.authApiProvider = new AuthApiServiceProvider(parentComponent);
        // DoubleCheck memoizes the wrapped factory: the first get() builds the value and every
        // later get() returns that same object, with locking so concurrent callers agree. This
        // provider is not kept in a field and only feeds the unwrapped factory below.
        javax.inject.Provider accountRepositoryProvider = dagger.internal.DoubleCheck.provider(new ServiceFactory(valueProvider, this.authApiProvider, 4));
        BusProvider busProvider = new BusProvider(parentComponent);
        // The bus reaches this factory through BusProvider, so it is looked up from the parent
        // when the factory asks for it, not now.
        ServiceFactory2 buildersProvider = new ServiceFactory2(busProvider, 1);
        // Unlike the fields that follow, this factory is kept as created rather than passed
        // through DoubleCheck.provider. It is what the ObreVo map hands out.
        this.optinPresenterFactory = new MultiStorageFactory(accountRepositoryProvider, buildersProvider, 1);
        // Each of these providers shares the same valueProvider and authApiProvider; only the
        // factory class and its int argument differ. The raw providers land in typed fields, so a
        // wrong value type would only surface as a cast failure where get() is used.
        this.fragmentProvider = dagger.internal.DoubleCheck.provider(new ServiceProviderFactory(valueProvider, this.authApiProvider, 4));
        this.depositProvider = dagger.internal.DoubleCheck.provider(new MultiFactory(valueProvider, this.authApiProvider, 4));
        this.limitProvider = dagger.internal.DoubleCheck.provider(new AppServiceFactory(valueProvider, this.authApiProvider, 7));
        this.flagProvider = dagger.internal.DoubleCheck.provider(new MultiEventFactory(valueProvider, this.authApiProvider, 3));
        this.loginProvider = dagger.internal.DoubleCheck.provider(new MiscServiceFactory(valueProvider, this.authApiProvider, 7));
        this.logoutProvider = dagger.internal.DoubleCheck.provider(new MultiServiceFactory(valueProvider, this.authApiProvider, 5));
        this.balanceProvider = dagger.internal.DoubleCheck.provider(new MultiStorageFactory(valueProvider, this.authApiProvider, 6));
        this.flagsProvider = dagger.internal.DoubleCheck.provider(new RepositoryFactory(valueProvider, this.authApiProvider, 8));
    }

    @Override
    public final void injectTotpOptinFragment(TotpOptinFragment fragment) {
        // A new presenter per call; it receives only the parent's bus.
        fragment.presenter = new TotpOptinPresenter(this.parent.getBus());
    }

    @Override
    public final void injectMainFragment(NotificationFragment fragment) {
        // Gathers a dozen dependencies for NotificationPreferencesManager; several parent getters
        // are called more than once, and each call returns whatever the parent supplies at that
        // moment rather than a value kept here.
        ComponentContext context = this.parent;
        Bus bus = context.getBus();
        LimitUseCase limitProvider = this.limitProvider.get();
        AccountManagerProxy accountManagerProxy = context.getAccountManagerProxy();
        LimitsUseCase limitsProvider = this.flagProvider.get();
        LoginUseCase loginProvider = this.loginProvider.get();
        LogoutUseCase logoutProvider = this.logoutProvider.get();
        AuthApiService authService = context.getAuthApiService();
        AccountApiService accountService = context.getAccountApiService();
        // Session source and analytics tracker get the same check below; the bus, the proxies, the
        // balance source and the feature flag are passed on without it.
        ValueProvider.checkComponentReturn(accountService);

        AccountManagerProxy managerForData = context.getAccountManagerProxy();
        AccountManagerProxy managerForBets = context.getAccountManagerProxy();
        SessionSource sessionSource = context.getSessionSource();
        ValueProvider.checkComponentReturn(sessionSource);
        BalanceSource balanceSource = context.getBalanceSource();
        AnalyticsTracker analyticsTracker = context.getAnalyticsTracker();
        ValueProvider.checkComponentReturn(analyticsTracker);
        // UserData gets one proxy directly and a second through the AccountSessionManager it is
        // built with, along with the session, balance and analytics sources.
        UserData dataSource = new UserData(authService, accountService, managerForData, new AccountSessionManager(managerForBets, sessionSource, balanceSource, analyticsTracker));

        // Fetched again instead of reusing sessionSource, so the manager and UserData each hold
        // their own lookup result.
        SessionSource sessionSource2 = context.getSessionSource();
        ValueProvider.checkComponentReturn(sessionSource2);
        BalanceUseCase balanceProvider = this.balanceProvider.get();
        BalanceSource balanceSource2 = context.getBalanceSource();
        AnalyticsTracker analyticsTracker2 = context.getAnalyticsTracker();
        ValueProvider.checkComponentReturn(analyticsTracker2);
        FeatureFlag featureFlag = context.getFeatureFlag();

        // Arguments are positional: the limit, limits, login and logout use cases come first, and
        // dataSource sits between logoutProvider and the second session source. A change to the
        // constructor must keep this order in step.
        fragment.preferencesManager = new NotificationPreferencesManager(bus, limitProvider, accountManagerProxy, limitsProvider, loginProvider, logoutProvider, dataSource, sessionSource2, balanceProvider, balanceSource2, analyticsTracker2, featureFlag);
        CustomNotification notification = context.getCustomNotification();
        ValueProvider.checkComponentReturn(notification);
        fragment.notification = notification;
        // The bus is looked up on the parent again rather than reusing the local bus.
        fragment.bus = this.parent.getBus();
    }

    @Override
    public final void injectPresenterFragment(SettingsRowBinder fragment) {
        // balanceProvider is DoubleCheck-wrapped, so this event source and the main fragment's
        // preferences manager share one BalanceUseCase.
        fragment.eventSource = new SettingsEventSource(this.parent.getBus(), this.balanceProvider.get());
    }

    /**
     * Each call makes a new ViewModelFactory, but all of them share the one optinPresenterFactory
     * held by this component.
     */
    @Override
    public final void injectViewModelFactories(ObreVoHost activity) {
        // The singleton map is immutable and holds only ObreVoViewModel. This factory has no
        // entry for any other view-model class.
        activity.viewModelFactory = new ViewModelFactory(Collections.singletonMap(ObreVoViewModel.class, this.optinPresenterFactory));
    }

    @Override
    public final void injectMfaFragment(MfaFragment fragment) {
        // fragmentProvider and depositProvider are both memoized, so every MfaPresenter from this
        // component shares the same two use cases while the presenter itself is new.
        fragment.presenter = new MfaPresenter(this.fragmentProvider.get(), this.parent.getBus(), this.depositProvider.get());
    }

    @Override
    public final void injectTwoFactorFragment(ClipboardFragment fragment) {
        // Same pattern: a new presenter over the memoized flagsProvider value.
        fragment.presenter = new ClipboardPresenter(this.parent.getBus(), this.flagsProvider.get());
    }

    @Override
    public final Object getParentComponent() {
        // Returns the ComponentContext passed to the constructor, typed as Object.
        return this.parent;
    }

    /**
     * Adapts the parent's auth API getter to javax.inject.Provider so the factories can take it;
     * there is no caching, and each get() asks the parent again.
     */
    public static final class AuthApiServiceProvider implements javax.inject.Provider {
        public final ComponentContext context;

        public AuthApiServiceProvider(ComponentContext componentContext) {
            this.context = componentContext;
        }

        @Override
        public final Object get() {
            return this.context.getAuthApiService();
        }
    }

    /**
     * Same adapter for the bus; it only feeds buildersProvider.
     */
    public static final class BusProvider implements javax.inject.Provider {
        public final ComponentContext context;

        public BusProvider(ComponentContext componentContext) {
            this.context = componentContext;
        }

        @Override
        public final Object get() {
            return this.context.getBus();
        }
    }
}
