package app.jalvedor.mini

import android.view.View
import android.widget.AdapterView
import com.evdavio.bettingapp.databinding.MiniBetslipQuickBetBinding
import com.evdavio.feature.jalvedor.ui.fragments.mini.MiniJalvedorFragment
import jalvedor.action.SelectedOddRequest

/** The quick bet's price spinner: picking the price or SP asks the presenter for the odd now selected. */
class SpinnerSelectionListener(val binding: MiniBetslipQuickBetBinding, val fragment: MiniJalvedorFragment) :
    AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.actions.onNext(SelectedOddRequest)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
