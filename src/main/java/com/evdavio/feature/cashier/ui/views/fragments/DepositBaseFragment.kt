package com.evdavio.feature.cashier.ui.views.fragments

import android.view.View
import app.callbacks2.CashierContentState
import app.ui.callbacks2.EventDispatcher
import app.ui.messages.AndroidMessenger
import com.evdavio.feature.cashier.ui.presenters.WebViewFragmentBasePresenter
import java.lang.ref.WeakReference

/**
 * The web cashier with deposits: [submitDeposit] starts a deposit with the customer's saved payment
 * configuration and opens the page that completes it as the cashier's page ([WebViewFragmentBasePresenter.Callback]);
 * a refused deposit or a failed payment shows its message.
 */
open class DepositBaseFragment : WebViewFragment() {

    private val messenger by lazy { AndroidMessenger(WeakReference(requireContext())) }

    fun depositPresenter(): WebViewFragmentBasePresenter = presenter()

    /** Starts a deposit; the screen shows its progress until the server answers. */
    fun submitDeposit() {
        showLoading()
        EventDispatcher(this, 9)(false)
    }

    /** Loads the cashier's current page again (its start page before any). */
    fun reloadDeposit() {
        val presenter = depositPresenter()
        loadUrl(presenter.contentState.value.config?.baseUrl ?: presenter.startUrl)
    }

    /** Drops the payment in progress: the cashier's state is a fresh one. */
    fun resetPaymentState() {
        depositPresenter().mutableContentState.value = CashierContentState()
    }

    /** Starts the deposit over: a fresh cashier state on the cashier's start page. */
    fun resetDepositFlow() {
        resetPaymentState()
        depositPresenter().let { it.openPage(it.startUrl) }
    }

    fun showErrorMessage(message: String) {
        messenger.showErrorSnackbar(requireView(), message)
    }

    fun showLoading() {
        binding.progress.visibility = View.VISIBLE
    }

    fun hideLoading() {
        binding.progress.visibility = View.GONE
    }

    /** Closes the deposit as the back button does. */
    fun onCloseClicked() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
