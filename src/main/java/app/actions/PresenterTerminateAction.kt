package app.actions

import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import io.reactivex.functions.Action

/** Runs when an action's stream on the quick betslip ends: the error details are noted in the presenter's user-actions log. */
class PresenterTerminateAction(val presenter: JalvedorPresenter) : Action {
    override fun run() {
        presenter.logger.log("errorDetails")
    }
}
