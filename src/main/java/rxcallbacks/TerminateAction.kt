package rxcallbacks

import app.actions.PresenterTerminateAction
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import io.reactivex.functions.Action

/** Runs when a bet placement's stream on the quick betslip ends: the placement is noted in the presenter's log. */
class TerminateAction(presenter: JalvedorPresenter) : Action by PresenterTerminateAction(presenter, 0)
