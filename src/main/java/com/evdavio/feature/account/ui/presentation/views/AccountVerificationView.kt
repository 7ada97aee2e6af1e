package com.evdavio.feature.account.ui.presentation.views

import com.evdavio.pgate.data.models.PushGatewayKYCStrategyV2
import n8.KycStatus

/** The account verification (KYC) screen as its presenter drives it. */
interface AccountVerificationView {
    /** Shows the progress while verification data loads or a document uploads, hides it after. */
    fun showProgress(show: Boolean)

    /** One card for each identity check the account still has open, in the server's order. */
    fun showStrategies(strategies: List<PushGatewayKYCStrategyV2>)

    /** The server gave no answer: the error view, whose tap loads again. */
    fun showError()

    /** The check was submitted: its card leaves the column. */
    fun removeStrategy(strategy: PushGatewayKYCStrategyV2)

    /** The screen's texts, as the server words them. */
    fun showStatus(status: KycStatus)
}
