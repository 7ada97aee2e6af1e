package filters

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.profitandloss.ProfitAndLossViewModel

/** The net-deposit screen's period filter dialog: the server's filters; a pick shows that filter's net deposit. */
class NetDepositFilterDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val state = ViewModelProvider(requireActivity()).get(ProfitAndLossViewModel::class.java).netDepositState
        return AlertDialog.Builder(requireContext())
            .setItems(state.filters.value.orEmpty().map { it.label }.toTypedArray()) { _, index -> state.tabSelection.onNext(index) }
            .create()
    }
}
