/*
 * Maps or logs bet-slip actions by kind. Kind 0 answers a SelectedOddRequest with an OddSelection
 * holding the presenter's current selected odd. Any other kind logs "dismiss" for a JalvedorAction
 * and returns Unit, so it serves only as a side effect.
 */
package app.actions

import app.jalvedor.results.OddSelection
import jalvedor.action.JalvedorAction
import jalvedor.action.SelectedOddRequest
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter

class JalvedorDismissFunction(val presenter: JalvedorPresenter, val kind: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> {
                it as SelectedOddRequest
                OddSelection(presenter.selectedBet.selectedOdd)
            }
            else -> {
                it as JalvedorAction
                presenter.logger.log("dismiss")
                Unit
            }
        }
    }
}
