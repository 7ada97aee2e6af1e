/*
 * Forwards each selected betslip tab into the presenter's tabSelections stream, where subscribers
 * react to tab changes.
 */
package app.alleto

import com.evdavio.feature.jalvedor.ui.fragments.full.FullJalvedorFragment
import com.evdavio.feature.jalvedor.ui.utils.JalvedorTabRadioGroup
import tabs.BetslipTab

class JalvedorTabListener(private val fragment: FullJalvedorFragment) : JalvedorTabRadioGroup.OnTabSelectedListener {
    override fun onTabSelected(tab: BetslipTab) {
        fragment.presenter.tabSelections.onNext(tab)
    }
}
