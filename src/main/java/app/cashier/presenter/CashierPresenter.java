/*
 * Presenter for the cashier fragment that keeps two injected collaborators, an account manager
 * proxy and an interactor for config updates, in public final fields; it starts no work itself.
 */
package app.cashier.presenter;

import com.evdavio.core.accountmanager.AccountManagerProxy;
import com.evdavio.feature.cashier.domain.interactors.UpdateConfigInteractor;
import com.evdavio.feature.cashier.ui.views.fragments.CashierFragment;

import coroutine.ScopedPresenter;

import javax.inject.Inject;

public final class CashierPresenter extends ScopedPresenter<CashierFragment> {

    public final AccountManagerProxy accountManager;
    public final UpdateConfigInteractor updateConfigInteractor;

    /**
     * Called by the injector; both arguments are stored as given, and neither is used during
     * construction.
     */
    @Inject
    public CashierPresenter(AccountManagerProxy accountManagerProxy,
                            UpdateConfigInteractor updateConfigInteractor) {
        this.accountManager = accountManagerProxy;
        this.updateConfigInteractor = updateConfigInteractor;
    }

}
