package jalvedor

import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import jalvedor.action.JalvedorAction

/** Side steps the quick betslip's [presenter] takes on its actions; [kind] picks one. */
class JalvedorEventLambdas(val presenter: JalvedorPresenter, val kind: Int) : (Any) -> Any? {
    override fun invoke(value: Any): Any? = when (kind) {
        // Notes the action in the betslip's log, by its name.
        0 -> presenter.logger.log((value as JalvedorAction).javaClass.simpleName)
        else -> Unit
    }
}
