package com.evdavio.feature.account.ui.presentation.presenters

import com.evdavio.feature.account.ui.presentation.views.AccountVerificationView

/** Drives the account verification screen; [view] is set only while the screen is shown. */
class AccountVerificationPresenter {
    var view: AccountVerificationView? = null
        private set

    fun attachView(view: AccountVerificationView) {
        this.view = view
    }

    fun detachView() {
        view = null
    }
}
