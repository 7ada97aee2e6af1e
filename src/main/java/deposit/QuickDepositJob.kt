package deposit

import app.portal.SwitchingActionHandler
import com.evdavio.feature.cashier.ui.presenters.QuickDepositPresenter
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The quick deposit's job, run in its presenter's scope: deposits the typed amount, then the screen shows the
 * success, or closes when the deposit was refused. Callers pass the coroutine's [completion] as null.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun QuickDepositJob(presenter: QuickDepositPresenter, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    val success = presenter.deposit()
    presenter.quickDepositView?.let { SwitchingActionHandler(it, 4).invoke(success) }
}
