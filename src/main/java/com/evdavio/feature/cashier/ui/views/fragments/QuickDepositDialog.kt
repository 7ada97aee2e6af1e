package com.evdavio.feature.cashier.ui.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.callbacks2.GPayEvent
import app.cashier.QuickDepositModel
import app.di.factories2.ServiceFactory
import app.di4.InstanceFactory
import app.ui.callbacks2.JalvedorCallbacks
import app.ui.listeners4.SwitchClickListener
import com.evdavio.core.api.API
import com.evdavio.feature.account.ui.presentation.views.fragments.QuickDepositView
import com.evdavio.feature.cashier.R
import com.evdavio.feature.cashier.domain.data.api.CashierApiService
import com.evdavio.feature.cashier.ui.presenters.GPayRequestFactory
import com.evdavio.feature.cashier.ui.presenters.QuickDepositPresenter

/**
 * The quick deposit: the customer types an amount (at first the one its [ARG_MODEL] argument suggests) and
 * deposits it with the saved payment method; a deposit taken shows the success, a refused one closes the dialog.
 */
class QuickDepositDialog : DialogFragment(), QuickDepositView {

    val presenter: QuickDepositPresenter by lazy {
        QuickDepositPresenter(ServiceFactory(Unit, InstanceFactory(API.retrofit), 3).get() as CashierApiService, model()?.amount.orEmpty())
    }

    /** The host that takes the customer on from the quick deposit to another cashier screen. */
    var listener: Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_quick_deposit, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.setData(this)
        view.requireViewById<EditText>(R.id.quick_deposit_amount).apply {
            setText(presenter.state.value.amount)
            doAfterTextChanged { JalvedorCallbacks(this@QuickDepositDialog, 10)(GPayEvent.AmountChanged(it.toString())) }
        }
        view.requireViewById<View>(R.id.quick_deposit_button).setOnClickListener(SwitchClickListener(this, 4))
    }

    override fun onDestroyView() {
        presenter.reset()
        super.onDestroyView()
    }

    /** Deposits the typed amount, when it is one that can be deposited. */
    fun onDepositClick() = SwitchClickListener(this, 4).onClick(requireView())

    override fun hideRegulatoryDepositView() = show(R.id.quick_deposit_regulatory, false)

    override fun showLoading() {
        show(R.id.quick_deposit_loading, true)
        requireView().requireViewById<View>(R.id.quick_deposit_button).isEnabled = false
    }

    override fun showDepositSuccess() {
        show(R.id.quick_deposit_loading, false)
        show(R.id.quick_deposit_amount, false)
        show(R.id.quick_deposit_button, false)
        show(R.id.quick_deposit_success, true)
    }

    /** Google Pay is run by the host: the request's amount goes to it as the [GPAY_REQUEST] result. */
    override fun makeGPayRequest(request: GPayRequestFactory.Request) =
        setFragmentResult(GPAY_REQUEST, bundleOf(ARG_AMOUNT to request.amount))

    private fun show(id: Int, visible: Boolean) {
        requireView().requireViewById<View>(id).visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun model(): QuickDepositModel? =
        arguments?.let { BundleCompat.getParcelable(it, ARG_MODEL, QuickDepositModel::class.java) }

    /** Takes the customer from the quick deposit to the pending withdrawals, or to a new try of the deposit. */
    interface Listener {
        fun pendingWithdrawalsClicked()

        fun tryAgainButtonClicked(model: QuickDepositModel)
    }

    companion object {
        /** The argument that holds the [QuickDepositModel]. */
        const val ARG_MODEL = "qdModel"

        /** The result a Google Pay payment is asked for by, its amount under [ARG_AMOUNT]. */
        const val GPAY_REQUEST = "gpay_request"
        const val ARG_AMOUNT = "amount"
    }
}
