package com.evdavio.feature.cashier.ui.views.fragments.child

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ui.callbacks.CashierCloseObserver
import cashierbinding.CashierFormBinding
import com.evdavio.commons.presentation.views.activities.BindingFragment
import com.evdavio.core.bus.Bus

/**
 * A cashier form shown as a web page: each form request the view model posts is loaded into the
 * form's WebView; a closed form finishes the cashier ([CashierCloseObserver]).
 */
open class CashierWebFormFragment : BindingFragment<CashierFormBinding>(CashierFormBinding::inflate) {

    val bus: Bus = Bus.getInstance()

    /** Makes the form's view model. */
    val vmFactory: ViewModelProvider.Factory
        get() = defaultViewModelProviderFactory

    private val viewModel by viewModels<CashierFormViewModel> { vmFactory }

    fun getFormViewModel(): CashierFormViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.formRequest.observe(viewLifecycleOwner) { url ->
            binding.errorText.visibility = View.GONE
            binding.webForm.loadUrl(url)
        }
        viewModel.close.observe(viewLifecycleOwner, CashierCloseObserver(this))
    }

    /** Shows [message] in place of the form. */
    fun showErrorView(message: String) {
        binding.errorText.text = message
        binding.errorText.visibility = View.VISIBLE
    }
}
