package com.evdavio.feature.cashier.ui.presenters

import app.callback.ResponseCallback
import app.callbacks2.CashierContentState
import com.evdavio.feature.cashier.domain.data.api.models.DepositModel
import com.evdavio.feature.cashier.domain.interactors.DepositInteractor
import com.evdavio.feature.cashier.ui.views.fragments.DepositBaseFragment
import com.evdavio.feature.cashier.ui.views.fragments.WebViewFragment
import com.google.android.gms.tasks.Task
import gpay.PaymentTaskClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import mvp.MvpView
import timber.log.Timber
import urls.CashierUrls

/**
 * The web cashier's presenter: the pages its [view] shows and the cashier's content state. Opening a page
 * as the cashier's own ([openPage]) makes its configuration: that page's URL is the base URL that the
 * page's actions build on. The payment task that a page asks for is started through [taskClient]; a deposit
 * through [interactor], its answer coming back to a [Callback].
 */
open class WebViewFragmentBasePresenter(
    val startUrl: String,
    val taskClient: PaymentTaskClient,
    val interactor: DepositInteractor,
) {

    var view: MvpView? = null

    val mutableContentState = MutableStateFlow(CashierContentState())
    val contentState: StateFlow<CashierContentState> = mutableContentState.asStateFlow()

    /** Opens [url] as the cashier's page: the cashier's base URL becomes [url]. */
    fun openPage(url: String) {
        mutableContentState.value = CashierContentState(CashierContentState.Config(url))
        openUrl(url)
    }

    /** Loads [url] in the cashier's web view, the cashier's state unchanged. */
    fun openUrl(url: String) {
        (view as? WebViewFragment)?.loadUrl(url)
    }

    /** A finished payment task: a paid one hands its token to the cashier page, as an appended value does. */
    fun onPaymentResult(task: Task<String>) {
        val config = contentState.value.config
        if (task.isSuccessful && config != null) {
            openUrl(CashierUrls.appendValue(config.baseUrl, task.result))
        } else {
            Timber.d(task.exception, "Payment task ended unpaid")
        }
    }

    /** A deposit's answer: a started deposit opens its page as the cashier's; a refusal shows on the deposit screen. */
    class Callback(private val presenter: WebViewFragmentBasePresenter) : ResponseCallback() {

        override fun onSuccess(response: Any) {
            presenter.openPage((response as DepositModel).url)
        }

        override fun onError(errorMsg: String) {
            (presenter.view as? DepositBaseFragment)?.run {
                showErrorMessage(errorMsg)
                hideLoading()
            }
        }
    }
}
