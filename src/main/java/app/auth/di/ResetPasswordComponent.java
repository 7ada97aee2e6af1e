/*
 * Builds the reset-password fragment's presenter from a mix of cached providers and per-call
 * repositories, then copies the account manager proxy and feature flag onto the fragment. The
 * constructor creates two long-lived providers. One is memoized with SingleCheck over an
 * AuthRepository factory fed by the parent's auth API. The other is memoized with DoubleCheck over
 * a chain that starts at the parent's auth config. Each inject call then creates two fresh
 * AuthRepository objects for the remaining use cases.
 */
package app.auth.di;

import appcomponent.ComponentContext;
import authusecase.AuthUseCase;
import jalvedor.action.ValueProvider;
import app.casino.di.CasinoMiscFactory;
import com.evdavio.feature.auth.domain.data.repository.AuthRepository;
import com.evdavio.feature.auth.domain.data.repository.AuthRepository_Factory;
import com.evdavio.feature.auth.domain.usecases.ResetPasswordUseCase;
import com.evdavio.feature.auth.ui.presenters.ResetPasswordPresenter;
import com.evdavio.feature.auth.ui.views.fragments.ResetPasswordFragment;
import app.di.factories2.MultiFeatureFactory;
import filters.FilterViewModelFactory;
import registration.AuthRepositoryUseCase;
import app.registration3.PasswordValidationMessagesAction;

public final class ResetPasswordComponent implements FormComposable {
    public final javax.inject.Provider<PasswordValidationMessagesAction> requestProvider;
    public final ComponentContext parent;
    public final javax.inject.Provider<AuthUseCase> useCaseProvider;

    public ResetPasswordComponent(ValueProvider valueProvider, ComponentContext parentComponent) {
        this.parent = parentComponent;
        AuthRepository_Factory repositoryFactory = AuthRepository_Factory.create(new AuthApiServiceProvider(parentComponent));
        // SingleCheck caches the first value it produces but skips DoubleCheck's locking, so two
        // threads racing on the first get() may each build one.
        this.useCaseProvider = dagger.internal.SingleCheck.provider(new CasinoMiscFactory(repositoryFactory, 1));
        AuthConfigProvider authConfigProvider = new AuthConfigProvider(parentComponent);
        // Not kept in a field; it only feeds the factory behind requestProvider, and auth config
        // is read from the parent when that chain first resolves.
        javax.inject.Provider accountRepositoryProvider = dagger.internal.DoubleCheck.provider(new FilterViewModelFactory(valueProvider, authConfigProvider, 5));
        this.requestProvider = dagger.internal.DoubleCheck.provider(new MultiFeatureFactory(valueProvider, accountRepositoryProvider, 7));
    }

    @Override
    public final void injectResetPasswordFragment(ResetPasswordFragment fragment) {
        ComponentContext context = this.parent;
        // Constructor arguments are positional; the two AuthRepository objects here are separate
        // from each other and from the one behind useCaseProvider.
        fragment.presenter = new ResetPasswordPresenter(
                new ResetPasswordUseCase(new AuthRepository(context.getAuthApiService())),
                this.useCaseProvider.get(),
                this.requestProvider.get(),
                new AuthRepositoryUseCase(new AuthRepository(context.getAuthApiService())),
                context.getPresenterConfig()
        );
        // Set after the presenter, straight from the parent, with no check call.
        fragment.accountManagerProxy = context.getAccountManagerProxy();
        fragment.featureFlag = context.getFeatureFlag();
    }

    @Override
    public final Object getParentComponent() {
        return this.parent;
    }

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

    public static final class AuthConfigProvider implements javax.inject.Provider {
        public final ComponentContext context;

        public AuthConfigProvider(ComponentContext componentContext) {
            this.context = componentContext;
        }

        @Override
        public final Object get() {
            return this.context.getAuthConfig();
        }
    }
}
