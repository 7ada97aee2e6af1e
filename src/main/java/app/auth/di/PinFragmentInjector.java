/*
 * Supplies the three PIN fragments with a ViewModelFactory that maps the PIN setup, session and
 * PIN block view-model classes to their factories. All three inject methods share
 * buildViewModelFactory, so they get maps of the same shape, built anew on every call. The
 * factories come from three public mutable fields that must be set before any injection, and their
 * values are read at call time. The nested provider classes adapt single getters of a
 * ComponentContext to javax.inject.Provider, and each asks the context again on every get().
 */
package app.auth.di;

import dagger.internal.MapBuilder;

import app.navigation.AnalyticsTracker;
import appcomponent.ComponentContext;
import jalvedor.action.ValueProvider;
import com.evdavio.apiclient.data.services.account.AccountApiService;
import com.evdavio.feature.auth.ui.views.fragments.pin.PinBlockFragment;
import com.evdavio.feature.auth.ui.views.fragments.pin.PinSetupFragment;
import com.evdavio.feature.auth.ui.views.fragments.pin.PinSetupParentFragment;
import app.di.factories2.MultiEventFactory;
import app.handlers.AccountBoundFactory;
import app.handlers.PinBlockState;
import app.handlers.PinSetupViewModel;
import app.handlers.SessionStateFactory;
import app.handlers.SessionViewModel;
import session.SessionSource;
import viewmodel.ViewModelFactory;

import java.util.Map;

public final class PinFragmentInjector implements EvtaVioDataSourceImpl {
    /**
     * These three fields are not final and are not set by this class; they must be assigned before
     * injecting, and reassigning them changes what the next built factory holds.
     */
    public AccountBoundFactory accountBoundFactory;
    public MultiEventFactory multiEventFactory;
    public SessionStateFactory sessionStateFactory;

    public final ViewModelFactory buildViewModelFactory() {
        // 3 is the expected size given to Dagger's builder, matching the three put calls below.
        MapBuilder mapBuilder = MapBuilder.newMapBuilder(3);
        AccountBoundFactory accountBoundFactory = this.accountBoundFactory;
        // Keys are the view-model classes; any class not put here has no entry in the map handed
        // to ViewModelFactory.
        mapBuilder.put(PinSetupViewModel.class, accountBoundFactory);
        mapBuilder.put(SessionViewModel.class, this.sessionStateFactory);
        mapBuilder.put(PinBlockState.class, this.multiEventFactory);
        // A new builder is made per call, so fragments never share one map instance.
        return new ViewModelFactory(mapBuilder.build());
    }

    @Override
    public final void injectPinSetupParentFragment(PinSetupParentFragment fragment) {
        // Each of the three fragments gets its own factory object, though all wrap the same field
        // values.
        fragment.viewModelFactory = buildViewModelFactory();
    }

    @Override
    public final void injectPinSetupFragment(PinSetupFragment fragment) {
        fragment.viewModelFactory = buildViewModelFactory();
    }

    @Override
    public final void injectPinBlockFragment(PinBlockFragment fragment) {
        fragment.viewModelFactory = buildViewModelFactory();
    }

    /**
     * Reads the parent's auth API service on every get(), with no caching.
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
     * Unlike the auth API and account manager adapters, this one passes the session source through
     * ValueProvider.checkComponentReturn before returning it; the analytics tracker and account
     * API service adapters do the same.
     */
    public static final class SessionSourceProvider implements javax.inject.Provider {
        public final ComponentContext context;

        public SessionSourceProvider(ComponentContext componentContext) {
            this.context = componentContext;
        }

        @Override
        public final Object get() {
            SessionSource sessionSource = this.context.getSessionSource();
            ValueProvider.checkComponentReturn(sessionSource);
            return sessionSource;
        }
    }

    public static final class AccountManagerProxyProvider implements javax.inject.Provider {
        public final ComponentContext context;

        public AccountManagerProxyProvider(ComponentContext componentContext) {
            this.context = componentContext;
        }

        @Override
        public final Object get() {
            return this.context.getAccountManagerProxy();
        }
    }

    public static final class AnalyticsTrackerProvider implements javax.inject.Provider {
        public final ComponentContext context;

        public AnalyticsTrackerProvider(ComponentContext componentContext) {
            this.context = componentContext;
        }

        @Override
        public final Object get() {
            AnalyticsTracker analyticsTracker = this.context.getAnalyticsTracker();
            ValueProvider.checkComponentReturn(analyticsTracker);
            return analyticsTracker;
        }
    }

    /**
     * Returns the feature flag straight from the context with no check, as the account manager and
     * balance source adapters do.
     */
    public static final class FeatureFlagProvider implements javax.inject.Provider {
        public final ComponentContext context;

        public FeatureFlagProvider(ComponentContext componentContext) {
            this.context = componentContext;
        }

        @Override
        public final Object get() {
            return this.context.getFeatureFlag();
        }
    }

    public static final class AccountApiServiceProvider implements javax.inject.Provider {
        public final ComponentContext context;

        public AccountApiServiceProvider(ComponentContext componentContext) {
            this.context = componentContext;
        }

        @Override
        public final Object get() {
            AccountApiService service = this.context.getAccountApiService();
            ValueProvider.checkComponentReturn(service);
            return service;
        }
    }

    public static final class BalanceSourceProvider implements javax.inject.Provider {
        public final ComponentContext context;

        public BalanceSourceProvider(ComponentContext componentContext) {
            this.context = componentContext;
        }

        @Override
        public final Object get() {
            return this.context.getBalanceSource();
        }
    }
}
