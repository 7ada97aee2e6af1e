package betslipflow

import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import io.reactivex.Observable
import jalvedor.action.JalvedorAction

/** Maps the quick betslip's actions to streams for its [presenter]; [kind] picks the mapping. */
class JalvedorFunctions(val presenter: JalvedorPresenter, val kind: Int) : (Any) -> Any? {
    override fun invoke(value: Any): Any? = when (kind) {
        // After an action the quick bet's state, as it stands, goes on to the screen.
        2 -> {
            value as JalvedorAction
            Observable.just(presenter.selectedBet)
        }
        else -> Observable.empty<Any>()
    }
}
