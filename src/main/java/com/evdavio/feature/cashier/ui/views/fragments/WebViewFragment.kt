package com.evdavio.feature.cashier.ui.views.fragments

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import app.di.factories2.ServiceFactory
import app.di4.InstanceFactory
import com.evdavio.commons.presentation.views.activities.BindingFragment
import com.evdavio.core.api.API
import com.evdavio.feature.cashier.domain.data.api.CashierApiService
import com.evdavio.feature.cashier.domain.interactors.DepositInteractor
import com.evdavio.feature.cashier.ui.presenters.WebViewFragmentBasePresenter
import com.google.android.gms.tasks.Task
import gpay.PaymentTaskClient
import gpay.PaymentTaskContract
import mvp.MvpView
import webbinding.WebViewBinding

/**
 * The web cashier: shows the cashier's pages, starting with the start page given in its arguments
 * ([ARG_URL]). A payment task that a page starts comes back through [paymentLauncher] to the presenter.
 */
open class WebViewFragment : BindingFragment<WebViewBinding>(WebViewBinding::inflate), MvpView {

    private val presenter by lazy {
        WebViewFragmentBasePresenter(
            requireArguments().getString(ARG_URL).orEmpty(),
            PaymentTaskClient(),
            DepositInteractor(ServiceFactory(Unit, InstanceFactory(API.retrofit), 3).get() as CashierApiService),
        )
    }

    fun presenter(): WebViewFragmentBasePresenter = presenter

    val paymentLauncher: ActivityResultLauncher<Task<String>> =
        registerForActivityResult(PaymentTaskContract<String>()) { presenter.onPaymentResult(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(webView: WebView, url: String?) {
                binding.progress.visibility = View.GONE
            }
        }
        presenter.view = this
        presenter.openPage(presenter.startUrl)
    }

    override fun onDestroyView() {
        presenter.view = null
        super.onDestroyView()
    }

    /** Loads [url], showing the progress until the page has loaded. */
    fun loadUrl(url: String) {
        binding.progress.visibility = View.VISIBLE
        binding.webView.loadUrl(url)
    }

    companion object {
        /** The argument that holds the cashier's start page. */
        const val ARG_URL = "url"
    }
}
