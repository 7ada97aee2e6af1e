/*
 * Kind 0 answers a ClearAction by clearing the presenter's data provider and returns Unit. Any
 * other kind logs "takeDescreased" for a JalvedorAction and returns Unit.
 */
package app.actions

import jalvedor.action.JalvedorAction
import jalvedor.action.ClearAction
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter

class JalvedorTakeDecreasedFunction(val presenter: JalvedorPresenter, val kind: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> {
                it as ClearAction
                presenter.dataProvider.clear()
                Unit
            }
            else -> {
                it as JalvedorAction
                presenter.logger.log("takeDescreased")
                Unit
            }
        }
    }
}
