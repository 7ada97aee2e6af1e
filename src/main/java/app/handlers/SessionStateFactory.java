/*
 * Dagger factory that builds a new SessionViewModel on each get(), passing the proxy, feature
 * flag, user data, balance source and session source in that order. The provider fields carry the
 * same values as in AccountBoundFactory: cacheProvider gives the SessionSource, configProvider the
 * AccountManagerProxy, sessionProvider the BalanceSource and searchRepositoryProvider the
 * UserData.
 */
package app.handlers;

import app.auth.di.PinFragmentInjector;

import com.evdavio.core.accountmanager.AccountManagerProxy;
import com.evdavio.feature.flags.FeatureFlag;

import search.SearchRepositoryProvider;

import session.BalanceSource;
import session.SessionSource;

import app.logout.UserData;

public final class SessionStateFactory implements dagger.internal.Factory {
    public final PinFragmentInjector.SessionSourceProvider cacheProvider;
    public final PinFragmentInjector.AccountManagerProxyProvider configProvider;
    public final SearchRepositoryProvider searchRepositoryProvider;
    public final PinFragmentInjector.BalanceSourceProvider sessionProvider;
    public final PinFragmentInjector.FeatureFlagProvider featureFlagProvider;

    /**
     * The parameter order and types match AccountBoundFactory's constructor, so the same five
     * provider instances can be passed to both.
     */
    public SessionStateFactory(SearchRepositoryProvider searchRepositoryProvider, PinFragmentInjector.AccountManagerProxyProvider configProvider, PinFragmentInjector.FeatureFlagProvider featureFlagProvider, PinFragmentInjector.BalanceSourceProvider sessionProvider, PinFragmentInjector.SessionSourceProvider cacheProvider) {
        this.cacheProvider = cacheProvider;
        this.configProvider = configProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
        this.sessionProvider = sessionProvider;
        this.featureFlagProvider = featureFlagProvider;
    }

    @Override
    public final Object get() {
        // Only cacheProvider and searchRepositoryProvider go through get(). The proxy, balance
        // source and feature flag are read from each provider's context instead.
        SessionSource sessionSource = (SessionSource) this.cacheProvider.get();
        AccountManagerProxy accountManagerProxy = this.configProvider.context.getAccountManagerProxy();
        // The search repository provider's result is cast to UserData and fails at run time if it
        // is anything else.
        UserData userData = (UserData) this.searchRepositoryProvider.get();
        BalanceSource balanceSource = this.sessionProvider.context.getBalanceSource();
        FeatureFlag featureFlag = this.featureFlagProvider.context.getFeatureFlag();
        // Argument order matches the PinSetupViewModel call in AccountBoundFactory.
        return new SessionViewModel(accountManagerProxy, featureFlag, userData, balanceSource, sessionSource);
    }
}
