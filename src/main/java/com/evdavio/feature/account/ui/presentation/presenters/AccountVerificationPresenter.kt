package com.evdavio.feature.account.ui.presentation.presenters

import com.evdavio.apiclient.data.services.account.AccountApiService
import com.evdavio.feature.account.ui.presentation.views.AccountVerificationView
import com.evdavio.pgate.data.models.PushGatewayKYCStrategyV2
import coroutine.ScopeProvider
import coroutine.ScopedPresenter
import kotlinx.coroutines.launch
import presenters.factory.KycStrategySubmitAction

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

    /** The customer picked [strategy] on its card, to be done with [provider]: it is started as [clickStart]. */
    fun onStrategySelected(strategy: PushGatewayKYCStrategyV2, provider: String?) = clickStart(strategy, provider)

    /**
     * Starts the identity check [strategy] with [provider] (the server takes the check by its id):
     * it is submitted as its card's close button does, and leaves the screen once taken.
     */
    fun clickStart(strategy: PushGatewayKYCStrategyV2, @Suppress("UNUSED_PARAMETER") provider: String?) {
        ScopeProvider.scopeOf(this).launch(block = KycStrategySubmitAction(this, strategy, null))
    }
}
