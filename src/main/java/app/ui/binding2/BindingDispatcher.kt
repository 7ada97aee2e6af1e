package app.ui.binding2

import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import errors.BetslipErrors

/** A side effect on the quick betslip's presenter ([target]), picked by [kind]; kind 2: an action's error details are reported to the app's error log. */
class BindingDispatcher(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        checkNotNull((target as JalvedorPresenter).errorMessageMapper)
        BetslipErrors.report("errorDetails")
        return Unit
    }
}
