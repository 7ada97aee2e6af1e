package com.evdavio.feature.account.ui.presentation.presenters

import com.evdavio.apiclient.data.services.account.AccountApiService
import com.evdavio.feature.account.ui.presentation.views.AccountVerificationView
import coroutine.ScopedPresenter

/**
 * Drives the account verification screen over [api]; [view] is set only while the screen is
 * shown. Its loads and submits run in the scope that [coroutine.ScopeProvider] gives it.
 */
class AccountVerificationPresenter(val api: AccountApiService) : ScopedPresenter<AccountVerificationView>() {
    var view: AccountVerificationView? = null
        private set

    fun attachView(view: AccountVerificationView) {
        this.view = view
    }

    fun detachView() {
        view = null
    }
}
