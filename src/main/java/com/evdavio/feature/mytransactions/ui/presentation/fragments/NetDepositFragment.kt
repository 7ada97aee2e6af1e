package com.evdavio.feature.mytransactions.ui.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.profitandloss.ProfitAndLossViewModel
import app.transactions.TransactionsComponent
import app.ui.listeners.ClickActionListener
import com.evdavio.commons.presentation.views.activities.BindingFragment
import databinding.FragmentNetDepositBinding
import extensions.observe
import extensions.observeVisibility
import extensions.setVisible
import faq.FaqHostFragment
import locator.ServiceLocator

/**
 * The net-deposit screen: the activity's [ProfitAndLossViewModel]'s net deposit state (title, the period's
 * total and the balance, empty, loading and error) for the filter chosen; its filter button opens the filter
 * dialog over it, and its FAQs link (shown when the server sends FAQs) the FAQ dialog.
 */
class NetDepositFragment : BindingFragment<FragmentNetDepositBinding>(FragmentNetDepositBinding::inflate) {
    lateinit var viewModel: ProfitAndLossViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(ProfitAndLossViewModel::class.java)
        ServiceLocator.get<TransactionsComponent>().inject(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val state = viewModel.netDepositState
        observe(state.title, binding.title::setText)
        observe(state.subtitle, binding.subtitle::setText)
        observe(state.totalLabel, binding.totalSection.titleText::setText)
        observe(state.totalValue, binding.totalSection.subtitleText::setText)
        observe(state.balanceLabel, binding.balanceSection.titleText::setText)
        observe(state.balanceValue, binding.balanceSection.subtitleText::setText)
        observe(state.currency, binding.currency::setText)
        observe(state.emptyMessage) { message: String? ->
            binding.emptyMessage.text = message
            binding.emptyMessage.setVisible(message != null)
        }
        observe(state.faqs) { faqs -> binding.faqs.setVisible(faqs.isNotEmpty()) }
        binding.faqs.setOnClickListener { FaqHostFragment().show(childFragmentManager, "TAG_NET_DEPOSIT_FAQ_DIALOG") }
        observeVisibility(state.isLoading, binding.loading, true)
        observeVisibility(state.hasError, binding.error, true)
        observe(state.filter) { binding.labelSection.text.text = it.label }
        // The filters come inside the refresh, which waits for a filter's index only after them: the selected one's
        // index follows on the main loop's next pass.
        observe(state.filters) { filters ->
            view.post { state.tabSelection.onNext(filters.indexOf(state.filter.value).coerceAtLeast(0)) }
        }
        binding.labelSection.root.setOnClickListener(ClickActionListener(this, 14))
        state.refreshSignal.onNext(Unit)
    }
}
