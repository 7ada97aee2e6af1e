/*
 * Lets the customer switch between the net-deposit and profit-and-loss screens with two radio
 * tabs. The activity-scoped ProfitAndLossViewModel ties them together: a checked tab writes its
 * index into one of two click LiveData, and each click observer puts a fresh screen into the
 * content container. Once the profit and loss categories arrive, the first category and the
 * selected period's index are pushed into the view model's subjects.
 */
package com.evdavio.feature.mytransactions.ui.presentation.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.profitandloss.ProfitAndLossViewModel
import app.ui.CallbackDispatcher
import binding.ViewBinding
import com.evdavio.bettingapp.R
import com.evdavio.feature.mytransactions.ui.presentation.fragments.NetDepositFragment
import com.evdavio.feature.mytransactions.ui.presentation.fragments.ProfitAndLossFragment
import extensions.onOptionChecked
import transactionsbinding.TransactionsBinding
import viewutils.RadioGroupListenerHelper

/**
 * The customer's transactions, one tab of [TransactionsBinding.tabSelector] per kind: the net deposit, then the
 * profit and loss. A tab's check is its click on the activity's [ProfitAndLossViewModel], which shows its screen.
 */
class MyTransactionsActivity : AppCompatActivity() {

    lateinit var binding: ViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TransactionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Scoped to this activity, so NetDepositFragment, which asks for it through
        // requireActivity(), gets this same instance.
        val viewModel = ViewModelProvider(this).get(ProfitAndLossViewModel::class.java)
        val tabs = (binding as TransactionsBinding).tabSelector
        val labels = listOf(getString(R.string.transactions_net_deposit_tab), getString(R.string.transactions_profit_and_loss_tab))
        // The label order fixes the tab indexes: 0 is net deposit and 1 is profit and loss.
        RadioGroupListenerHelper.populate(tabs, R.layout.profit_and_loss_category_radio_button, labels, null)
        // Index 0 goes to the net-deposit clicks and every other index goes to the profit-and-loss
        // clicks, with the index itself as the value.
        tabs.onOptionChecked({ tab ->
            val clicks = if (tab == 0) viewModel.netDepositTabClicks else viewModel.profitAndLossTabClicks
            clicks.setValue(tab as Int)
        }, false)
        viewModel.netDepositTabClicks.observe(this) { show(NetDepositFragment()) }
        viewModel.profitAndLossTabClicks.observe(this) { show(ProfitAndLossFragment()) }
        // The profit and loss shows the first category over the period the server selects, once they are loaded.
        viewModel.profitAndLossState.categories.observe(this) { categories ->
            val state = viewModel.profitAndLossState
            binding.root.post {
                // With no categories, no category is selected, but the period below is still sent.
                if (categories.isNotEmpty()) state.tabSelection.onNext(0)
                // A selected filter that is not in the list, or no filter list at all, gives -1,
                // which is coerced to 0: with filters [A, B, C], B selected sends 1 and D selected
                // sends 0.
                state.periodSubject.onNext(state.filters.value.orEmpty().indexOf(state.selectedFilter.value).coerceAtLeast(0))
            }
        }
        // Runs only on a fresh start; a recreated activity skips it.
        if (savedInstanceState == null) CallbackDispatcher(this, 10)(0)
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace((binding as TransactionsBinding).transactionsContent.id, fragment).commit()
    }
}
