/*
 * Dagger factory that assembles a new AuthenticationViewModel on every get(), reading all eight
 * dependencies from their providers at that moment rather than caching them. The two generic
 * providers need no cast. The other six return Object and are cast to the types the view model's
 * constructor expects.
 */
package app.handlers;

import app.auth.di.ComponentAssembler;

import com.evdavio.core.accountmanager.AccountManagerProxy;
import com.evdavio.feature.auth.ui.viewmodels.AuthenticationViewModel;
import com.evdavio.feature.flags.FeatureFlag;

import javax.inject.Provider;

import login.LoginRepository;

import app.registration3.AccountData;
import app.registration3.CredentialsSource;
import app.registration3.SessionStore;

import session.BalanceSource;
import session.SessionSource;

import app.di5.UseCaseFactory;

public final class AuthViewModelFactory implements dagger.internal.Factory {
    public final Provider<CredentialsSource> credentialsSourceProvider;
    /**
     * Its get() result is cast to LoginRepository and becomes the second constructor argument.
     */
    public final UseCaseFactory useCaseFactory;
    public final Provider<SessionStore> sessionStoreProvider;
    /**
     * A raw Provider, so its result is cast to AccountData in get().
     */
    public final javax.inject.Provider accountDataProvider;
    public final ComponentAssembler.AccountManagerProxyProvider accountManagerProxyProvider;
    public final ComponentAssembler.FeatureFlagProvider featureFlagProvider;
    /**
     * Read through get() and cast to BalanceSource, the seventh constructor argument.
     */
    public final ComponentAssembler.LocalStorageModule localStorageModule;
    public final ComponentAssembler.SessionSourceProvider sessionSourceProvider;

    /**
     * Parameters are stored one-to-one in the same order as the fields, which is also the order
     * get() passes them to AuthenticationViewModel.
     */
    public AuthViewModelFactory(Provider<CredentialsSource> provider, UseCaseFactory useCaseFactory, Provider<SessionStore> provider2, javax.inject.Provider accountDataProvider, ComponentAssembler.AccountManagerProxyProvider accountManagerProxyProvider, ComponentAssembler.FeatureFlagProvider featureFlagProvider, ComponentAssembler.LocalStorageModule localStorageModule, ComponentAssembler.SessionSourceProvider sessionSourceProvider) {
        this.credentialsSourceProvider = provider;
        this.useCaseFactory = useCaseFactory;
        this.sessionStoreProvider = provider2;
        this.accountDataProvider = accountDataProvider;
        this.accountManagerProxyProvider = accountManagerProxyProvider;
        this.featureFlagProvider = featureFlagProvider;
        this.localStorageModule = localStorageModule;
        this.sessionSourceProvider = sessionSourceProvider;
    }

    @Override
    public final Object get() {
        // Arguments follow the field order. A provider that returns the wrong type throws
        // ClassCastException here, and each call yields a distinct view model even when the
        // providers hand back the same instances.
        return new AuthenticationViewModel(this.credentialsSourceProvider.get(), (LoginRepository) this.useCaseFactory.get(), this.sessionStoreProvider.get(), (AccountData) this.accountDataProvider.get(), (AccountManagerProxy) this.accountManagerProxyProvider.get(), (FeatureFlag) this.featureFlagProvider.get(), (BalanceSource) this.localStorageModule.get(), (SessionSource) this.sessionSourceProvider.get());
    }
}
