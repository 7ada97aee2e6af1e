package app.transactions.filter

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.profitandloss.ProfitAndLossViewModel

/** The profit and loss periods to pick from (the activity's P&L view model's filters); a pick selects that period, as the period tabs do. */
class ProfitLossFilterDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val state = ViewModelProvider(requireActivity()).get(ProfitAndLossViewModel::class.java).profitAndLossState
        val filters = state.filters.value.orEmpty()
        return AlertDialog.Builder(requireContext())
            .setItems(filters.map { it.label }.toTypedArray()) { _, index -> state.chartTabSelection.onNext(index) }
            .create()
    }
}
