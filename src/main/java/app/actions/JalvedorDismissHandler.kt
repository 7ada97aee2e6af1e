package app.actions

import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import io.reactivex.Observable
import jalvedor.action.JalvedorAction
import jalvedor.action.NoAction

/**
 * The quick betslip's answer to a NoAction: the attached view is dismissed, then the action goes on.
 * Another action fails the cast after the dismissal. [kind] tells the places that build one apart.
 */
class JalvedorDismissHandler(val presenter: JalvedorPresenter, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val action = p1 as JalvedorAction
        presenter.view?.dismiss()
        return Observable.just(action as NoAction)
    }
}
