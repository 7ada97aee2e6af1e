/*
 * Injects five obrevo screens (account closure, cancel withdrawal, product restriction, the limits
 * page and the time-out contact page) with one identical set of dependencies. Each one gets a new
 * ObreVoViewModelFactory, then a navigator, account manager, checked notification, support info
 * and configuration from the app component. A single limits repository provider is built in the
 * constructor from the search navigator and three component providers, wrapped with
 * ProviderCache.cached, and read on every createViewModel call. Because each inject method repeats
 * the same six assignments, a new dependency has to be added to all five methods.
 */
package obrevo.di;

import jalvedor.action.ValueProvider;

import app.di4.Provider2;
import app.di4.ProviderCache;

import app.search.SearchNavigator;

import app.di.portal.ServiceFactory;

import app.ui.messages.CustomNotification;

import obrevo.domain.LimitsRepository;
import obrevo.factories.ObreVoViewModelFactory;

import com.evdavio.feature.obrevo.ui.views.fragments.AccountClosureFragment;
import com.evdavio.feature.obrevo.ui.views.fragments.CancelWithdrawalFragment;
import com.evdavio.feature.obrevo.ui.views.fragments.ProductRestrictionFragment;
import com.evdavio.feature.obrevo.ui.views.fragments.StakeAndObbeVikFragment;
import com.evdavio.feature.obrevo.ui.views.fragments.TimeOutFragment;

public final class CancelWithdrawalInjector implements ObreVoFragmentInjector {
    public final GamblingSupportComponentImpl component;
    /**
     * Built once per injector, so all five inject methods read limits through this one provider.
     */
    public final Provider2<LimitsRepository> limitsProvider;

    /**
     * The search navigator is used only here, to build the limits provider, and is not kept as a
     * field.
     */
    public CancelWithdrawalInjector(GamblingSupportComponentImpl component2, SearchNavigator searchNavigator) {
        this.component = component2;
        // Only provider objects are passed to ServiceFactory, so no get() runs during construction
        // and the limits service, config and store are not resolved until a factory is requested.
        this.limitsProvider = ProviderCache.cached(new ServiceFactory(searchNavigator, component2.limitsServiceProvider, component2.limitsConfigProvider, component2.limitsStoreProvider));
    }

    /**
     * Each call builds a new factory and calls limitsProvider.get() and navigator() again, so two
     * fragments injected one after the other never share a factory object.
     */
    public final ObreVoViewModelFactory createViewModel() {
        return new ObreVoViewModelFactory(this.limitsProvider.get(), this.component.appComponent.navigator());
    }

    @Override
    public final void injectAccountClosure(AccountClosureFragment accountClosureFragment) {
        // The view-model factory is assigned first; the other five fields are read through a local
        // alias of the component.
        accountClosureFragment.viewModelFactory = createViewModel();
        GamblingSupportComponentImpl gamblingSupportComponentImpl = this.component;
        accountClosureFragment.navigator = gamblingSupportComponentImpl.appComponent.navigator();
        accountClosureFragment.accountManager = gamblingSupportComponentImpl.appComponent.accountManager();
        CustomNotification customNotification = gamblingSupportComponentImpl.appComponent.customNotification();
        // The notification is checked before assignment, unlike support info and configuration,
        // which are stored as they come back.
        ValueProvider.checkComponentReturn(customNotification);
        accountClosureFragment.customNotification = customNotification;
        // Support info and configuration are the last two fields and complete the set shared by
        // every method in this class.
        accountClosureFragment.supportInfo = gamblingSupportComponentImpl.appComponent.supportInfo();
        accountClosureFragment.configuration = gamblingSupportComponentImpl.appComponent.configuration();
    }

    @Override
    public final void injectCancelWithdrawal(CancelWithdrawalFragment cancelWithdrawalFragment) {
        // Same six assignments as injectAccountClosure, written into the fields of
        // CancelWithdrawalFragment.
        cancelWithdrawalFragment.viewModelFactory = createViewModel();
        GamblingSupportComponentImpl gamblingSupportComponentImpl = this.component;
        cancelWithdrawalFragment.navigator = gamblingSupportComponentImpl.appComponent.navigator();
        cancelWithdrawalFragment.accountManager = gamblingSupportComponentImpl.appComponent.accountManager();
        CustomNotification customNotification = gamblingSupportComponentImpl.appComponent.customNotification();
        ValueProvider.checkComponentReturn(customNotification);
        cancelWithdrawalFragment.customNotification = customNotification;
        cancelWithdrawalFragment.supportInfo = gamblingSupportComponentImpl.appComponent.supportInfo();
        cancelWithdrawalFragment.configuration = gamblingSupportComponentImpl.appComponent.configuration();
    }

    @Override
    public final void injectProductRestriction(ProductRestrictionFragment productRestrictionFragment) {
        // Same wiring again, for the product restriction screen.
        productRestrictionFragment.viewModelFactory = createViewModel();
        GamblingSupportComponentImpl gamblingSupportComponentImpl = this.component;
        productRestrictionFragment.navigator = gamblingSupportComponentImpl.appComponent.navigator();
        productRestrictionFragment.accountManager = gamblingSupportComponentImpl.appComponent.accountManager();
        CustomNotification customNotification = gamblingSupportComponentImpl.appComponent.customNotification();
        ValueProvider.checkComponentReturn(customNotification);
        productRestrictionFragment.customNotification = customNotification;
        productRestrictionFragment.supportInfo = gamblingSupportComponentImpl.appComponent.supportInfo();
        productRestrictionFragment.configuration = gamblingSupportComponentImpl.appComponent.configuration();
    }

    /**
     * The target is the nested LimitsPage type, not StakeAndObbeVikFragment itself.
     */
    @Override
    public final void injectStakeAndObbeVik(StakeAndObbeVikFragment.LimitsPage limitsPage) {
        // The field set matches the other screens, so LimitsPage exposes the same six injectable
        // fields.
        limitsPage.viewModelFactory = createViewModel();
        GamblingSupportComponentImpl gamblingSupportComponentImpl = this.component;
        limitsPage.navigator = gamblingSupportComponentImpl.appComponent.navigator();
        limitsPage.accountManager = gamblingSupportComponentImpl.appComponent.accountManager();
        CustomNotification customNotification = gamblingSupportComponentImpl.appComponent.customNotification();
        ValueProvider.checkComponentReturn(customNotification);
        limitsPage.customNotification = customNotification;
        limitsPage.supportInfo = gamblingSupportComponentImpl.appComponent.supportInfo();
        limitsPage.configuration = gamblingSupportComponentImpl.appComponent.configuration();
    }

    @Override
    public final void injectTimeOutContactUs(TimeOutFragment.ContactUs contactUs) {
        // Also a nested type, TimeOutFragment.ContactUs; it gets the same six assignments and the
        // same kind of factory as the top-level fragments.
        contactUs.viewModelFactory = createViewModel();
        GamblingSupportComponentImpl gamblingSupportComponentImpl = this.component;
        contactUs.navigator = gamblingSupportComponentImpl.appComponent.navigator();
        contactUs.accountManager = gamblingSupportComponentImpl.appComponent.accountManager();
        CustomNotification customNotification = gamblingSupportComponentImpl.appComponent.customNotification();
        ValueProvider.checkComponentReturn(customNotification);
        contactUs.customNotification = customNotification;
        contactUs.supportInfo = gamblingSupportComponentImpl.appComponent.supportInfo();
        contactUs.configuration = gamblingSupportComponentImpl.appComponent.configuration();
    }
}
