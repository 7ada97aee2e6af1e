/*
 * Builds AccountClosureViewModel instances on request. The constructor wraps a repository factory
 * over the component's supportCardsProvider in a ModuleFactory with the given SupportModule and
 * caches it. Each accountClosureViewModel call reads that provider, wraps the repository in a new
 * GamblingSupportUseCase, and adds a checked notification and the analytics tracker.
 */
package obrevo.di;

import jalvedor.action.ValueProvider;

import app.di4.Provider2;
import app.di4.ProviderCache;

import app.di.providers.GamblingSupportUseCase;
import app.di.providers.ModuleFactory;

import app.ui.messages.CustomNotification;

import app.util3.SupportModule;

import app.account.presenters.GamblingSupportRepository;

import com.evdavio.feature.obrevo.domain.data.repository.GamblingSupportRepositoryImpl_Factory;
import com.evdavio.feature.obrevo.ui.viewmodels.AccountClosureViewModel;

public final class ProviderInjector implements AccountClosureViewModelProvider {
    public final GamblingSupportComponentImpl component;
    /**
     * Typed as a GamblingSupportRepository provider; it supplies the repository behind the use
     * case, not the view model itself.
     */
    public final Provider2<GamblingSupportRepository> viewModelProvider;

    public ProviderInjector(GamblingSupportComponentImpl component2, SupportModule moduleConfig) {
        this.component = component2;
        this.viewModelProvider = ProviderCache.cached(new ModuleFactory(moduleConfig, GamblingSupportRepositoryImpl_Factory.create(component2.supportCardsProvider)));
    }

    @Override
    public final AccountClosureViewModel accountClosureViewModel() {
        // The use case and the view model are both new on each call, so no instance is shared
        // between callers.
        GamblingSupportUseCase useCase = new GamblingSupportUseCase(this.viewModelProvider.get());
        CustomNotification customNotification = this.component.appComponent.customNotification();
        ValueProvider.checkComponentReturn(customNotification);
        return new AccountClosureViewModel(useCase, customNotification, this.component.appComponent.analyticsTracker());
    }
}
