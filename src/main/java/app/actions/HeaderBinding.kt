package app.actions

import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter

/** Notes each action that reaches a quick-betslip processor in the presenter's user-actions log, under the action's type. */
class HeaderBinding(val presenter: JalvedorPresenter, val kind: Int) : (Any) -> Any? {
    override fun invoke(action: Any): Any? {
        presenter.logger.log(action.javaClass.simpleName)
        return Unit
    }
}
