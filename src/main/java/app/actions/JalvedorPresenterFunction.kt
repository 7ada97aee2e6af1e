/*
 * Kind 0 logs "PriceChanged" for a JalvedorAction and returns Unit. Any other kind answers a
 * ToggleState with a StakeUpdate using the amount of the presenter's last stake level, and false.
 */
package app.actions

import app.jalvedor.results.StakeUpdate
import jalvedor.action.JalvedorAction
import jalvedor.action.ToggleState
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter

class JalvedorPresenterFunction(val presenter: JalvedorPresenter, val kind: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> {
                it as JalvedorAction
                presenter.logger.log("PriceChanged")
                Unit
            }
            else -> {
                it as ToggleState
                // last() throws NoSuchElementException when the stake level list is empty.
                StakeUpdate(presenter.stakeLevels.stakes.last().amount, false)
            }
        }
    }
}
