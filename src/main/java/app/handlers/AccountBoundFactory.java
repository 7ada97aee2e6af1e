/*
 * Dagger factory that turns five injected providers into a PinSetupViewModel, casting each
 * provider's Object result to the type the view model needs. The field names don't follow the
 * values they carry: sessionProvider yields the BalanceSource, cacheProvider the SessionSource,
 * configProvider the AccountManagerProxy, and searchRepositoryProvider a UserData.
 * SessionStateFactory takes the same five provider types in the same constructor order.
 */
package app.handlers;

import app.auth.di.PinFragmentInjector;

import com.evdavio.core.accountmanager.AccountManagerProxy;
import com.evdavio.feature.flags.FeatureFlag;

import search.SearchRepositoryProvider;

import session.BalanceSource;
import session.SessionSource;

import app.logout.UserData;

/**
 * Builds a new PinSetupViewModel on every get(), reading each dependency from its provider at call
 * time.
 */
public final class AccountBoundFactory implements dagger.internal.Factory {
    public final PinFragmentInjector.BalanceSourceProvider sessionProvider;
    public final PinFragmentInjector.SessionSourceProvider cacheProvider;
    public final PinFragmentInjector.AccountManagerProxyProvider configProvider;
    public final SearchRepositoryProvider searchRepositoryProvider;
    public final PinFragmentInjector.FeatureFlagProvider featureFlagProvider;

    /**
     * Parameters arrive in a different order than the fields are declared and each is stored by
     * name, so callers pass the search provider first and the SessionSource provider last.
     */
    public AccountBoundFactory(SearchRepositoryProvider searchRepositoryProvider, PinFragmentInjector.AccountManagerProxyProvider configProvider, PinFragmentInjector.FeatureFlagProvider featureFlagProvider, PinFragmentInjector.BalanceSourceProvider sessionProvider, PinFragmentInjector.SessionSourceProvider cacheProvider) {
        this.sessionProvider = sessionProvider;
        this.cacheProvider = cacheProvider;
        this.configProvider = configProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
        this.featureFlagProvider = featureFlagProvider;
    }

    @Override
    public final Object get() {
        // Each cast is checked only at run time, so a provider that returns another type throws
        // ClassCastException here, before any view model is built.
        BalanceSource balanceSource = (BalanceSource) this.sessionProvider.get();
        SessionSource sessionSource = (SessionSource) this.cacheProvider.get();
        AccountManagerProxy accountManagerProxy = (AccountManagerProxy) this.configProvider.get();
        UserData userData = (UserData) this.searchRepositoryProvider.get();
        FeatureFlag featureFlag = (FeatureFlag) this.featureFlagProvider.get();
        // The PinSetupViewModel argument order differs from the fetch order above, so keep each value
        // in its constructor position.
        return new PinSetupViewModel(accountManagerProxy, featureFlag, userData, balanceSource, sessionSource);
    }
}
