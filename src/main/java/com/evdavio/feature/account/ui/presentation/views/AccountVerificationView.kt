package com.evdavio.feature.account.ui.presentation.views

/** The account verification (KYC) screen as its presenter drives it. */
interface AccountVerificationView {
    /** Shows the progress while verification data loads or a document uploads, hides it after. */
    fun showProgress(show: Boolean)
}
