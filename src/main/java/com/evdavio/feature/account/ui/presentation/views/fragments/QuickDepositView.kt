package com.evdavio.feature.account.ui.presentation.views.fragments

import com.evdavio.feature.cashier.ui.presenters.GPayRequestFactory
import mvp.MvpView

/** The quick deposit's screen as its presenter drives it. */
interface QuickDepositView : MvpView {

    fun hideRegulatoryDepositView()

    fun showLoading()

    fun showDepositSuccess()

    fun dismissAllowingStateLoss()

    /** Pays the deposit with Google Pay. */
    fun makeGPayRequest(request: GPayRequestFactory.Request)
}
