/*
 * Turns a Refresh into a StakeUpdate of 0.0 with false when kind is 0. Any other kind logs
 * "placeBetDelay" for a JalvedorAction and returns Unit.
 */
package app.actions

import app.jalvedor.results.StakeUpdate
import jalvedor.action.JalvedorAction
import jalvedor.action.Refresh
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter

class JalvedorPlaceBetFunction(val presenter: JalvedorPresenter, val kind: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> {
                it as Refresh
                StakeUpdate(0.0, false)
            }
            else -> {
                it as JalvedorAction
                presenter.logger.log("placeBetDelay")
                Unit
            }
        }
    }
}
