package app.actions

import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import io.reactivex.functions.Action

/**
 * Runs when an action's stream on the quick betslip ends: the action is noted in the presenter's
 * user-actions log; [kind] 0 is a bet placement, any other the error details.
 */
class PresenterTerminateAction(val presenter: JalvedorPresenter, val kind: Int = 1) : Action {
    override fun run() {
        presenter.logger.log(if (kind == 0) "placeBet" else "errorDetails")
    }
}
