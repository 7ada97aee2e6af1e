/*
 * Provides the problem check-list screen in two ways: it injects ProblemCheckListFragment with a
 * view-model factory, notification and configuration, and it builds a ProblemCheckListViewModel
 * directly on request. Both paths read checkListProvider, a cached provider built from the module
 * config in the constructor. The fragment path pairs it with the component's portal API inside a
 * use case. The direct path pairs it with a repository provider built over the component's
 * obreVoProvider and also adds an analytics tracker.
 */
package obrevo.di;

import jalvedor.action.ValueProvider;

import app.di4.Provider2;
import app.di4.ProviderCache;

import app.di.providers2.ColorUtils;
import app.di.portal.MultiFactory;
import app.di.portal.ProblemCheckListFactory;
import app.di.providers.ProblemCheckListInteractor;

import app.ui.messages.CustomNotification;

import app.account.presenters.ProblemCheckListRepository;

import obrevo.data.ProblemCheckListDataSource;
import obrevo.domain.ProblemCheckListUseCase;
import obrevo.factories.ProblemCheckListViewModelFactory;

import com.evdavio.feature.obrevo.domain.data.repository.ProblemCheckListRepositoryImpl_Factory;
import com.evdavio.feature.obrevo.ui.views.fragments.ProblemCheckListFragment;
import com.evdavio.feature.obrevo.ui.viewmodels.ProblemCheckListViewModel;

import com.braintreepayments.api.t0_2;

public final class ProblemCheckListInjector implements ProblemCheckListComponent {
    public final GamblingSupportComponentImpl component;
    /**
     * Shared by both inject paths, so changes to the check-list source affect the fragment and the
     * directly built view model alike.
     */
    public final Provider2<ProblemCheckListDataSource> checkListProvider;
    /**
     * Read only by problemCheckListViewModel; the fragment path never touches the repository.
     */
    public final Provider2<ProblemCheckListRepository> repositoryProvider;

    public ProblemCheckListInjector(GamblingSupportComponentImpl component2, t0_2 moduleConfig) {
        this.component = component2;
        Provider2<ProblemCheckListDataSource> checkList = ProviderCache.cached(new ProblemCheckListFactory(moduleConfig, 0));
        this.checkListProvider = checkList;
        // The repository factory from ProblemCheckListRepositoryImpl_Factory, created over the
        // component's obreVoProvider, is wrapped in MultiFactory and then cached.
        this.repositoryProvider = ProviderCache.cached(new MultiFactory(new ColorUtils(4), ProblemCheckListRepositoryImpl_Factory.create(component2.obreVoProvider), 0));
    }

    @Override
    public final void injectProblemCheckList(ProblemCheckListFragment problemCheckListFragment) {
        GamblingSupportComponentImpl gamblingSupportComponentImpl = this.component;
        // A new use case and a new factory are made on every injection, each from fresh get()
        // calls on the portal API and check-list providers.
        problemCheckListFragment.viewModelFactory = new ProblemCheckListViewModelFactory(new ProblemCheckListUseCase(gamblingSupportComponentImpl.portalApiProvider.get(), this.checkListProvider.get()));
        CustomNotification customNotification = gamblingSupportComponentImpl.appComponent.customNotification();
        ValueProvider.checkComponentReturn(customNotification);
        problemCheckListFragment.customNotification = customNotification;
        problemCheckListFragment.configuration = gamblingSupportComponentImpl.appComponent.configuration();
    }

    @Override
    public final ProblemCheckListViewModel problemCheckListViewModel() {
        // Every call creates a new interactor and a new view model, so callers that need one
        // shared instance must keep it themselves.
        ProblemCheckListInteractor interactor = new ProblemCheckListInteractor(this.repositoryProvider.get(), this.checkListProvider.get());
        CustomNotification customNotification = this.component.appComponent.customNotification();
        ValueProvider.checkComponentReturn(customNotification);
        // The analytics tracker is passed without going through checkComponentReturn, unlike the
        // notification.
        return new ProblemCheckListViewModel(interactor, customNotification, this.component.appComponent.analyticsTracker());
    }
}
