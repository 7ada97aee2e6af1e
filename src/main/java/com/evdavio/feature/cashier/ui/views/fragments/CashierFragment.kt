package com.evdavio.feature.cashier.ui.views.fragments

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.cashier.presenter.CashierPresenter
import app.cashier.presenter.PaymentConfigUpdateCallback
import com.evdavio.feature.cashier.R
import com.evdavio.feature.cashier.domain.data.api.models.PaymentConfigurationUpdate
import javax.inject.Inject
import mvp.MvpView

/**
 * The cashier's payment configuration form: a payment method and an amount, sent on confirm. The
 * form stays locked while the update is under way; [PaymentConfigUpdateCallback] unlocks it.
 */
class CashierFragment : Fragment(R.layout.fragment_cashier), MvpView {

    @Inject
    lateinit var presenter: CashierPresenter

    lateinit var confirmButton: Button
    lateinit var cancelButton: Button
    lateinit var amountInput: EditText
    lateinit var methodInput: EditText
    private lateinit var errorView: TextView
    private lateinit var loading: ProgressBar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        confirmButton = view.requireViewById<Button>(R.id.cashier_confirm_button)
        cancelButton = view.requireViewById<Button>(R.id.cashier_cancel_button)
        amountInput = view.requireViewById<EditText>(R.id.cashier_amount_input)
        methodInput = view.requireViewById<EditText>(R.id.cashier_method_input)
        errorView = view.requireViewById<TextView>(R.id.cashier_error)
        loading = view.requireViewById<ProgressBar>(R.id.cashier_loading)
        presenter.setData(this)
        confirmButton.setOnClickListener { confirm() }
        cancelButton.setOnClickListener { close() }
    }

    private fun confirm() {
        hideErrorView()
        showLoading()
        listOf(confirmButton, cancelButton, amountInput, methodInput).forEach { it.isEnabled = false }
        presenter.updateConfigInteractor.execute(
            PaymentConfigUpdateCallback(presenter),
            PaymentConfigurationUpdate(methodInput.text.toString(), amountInput.text.toString()),
        )
    }

    /** Shows the reply's error as a message of its own, which [hideErrorView] (the form's error banner) leaves in place. */
    fun manageError(message: String?) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    fun hideErrorView() {
        errorView.visibility = View.GONE
    }

    fun showLoading() {
        loading.visibility = View.VISIBLE
    }

    fun hideLoading() {
        loading.visibility = View.GONE
    }

    fun getHostActivity(): Activity? = activity

    /** Leaves the cashier form the way the back key does. */
    fun close() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun onDestroyView() {
        presenter.reset()
        super.onDestroyView()
    }
}
