package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Gives presenters the scope their coroutines run in. */
object ScopeProvider {

    /**
     * The presenter's scope, made on first use: main-thread coroutines under a supervisor, so one
     * failing job does not cancel the others. It lives until the presenter closes it.
     */
    @JvmStatic
    fun scopeOf(presenter: ScopedPresenter<*>): CoroutineScope =
        presenter.scope ?: RememberKeys(SupervisorJob() + Dispatchers.Main.immediate).also { presenter.scope = it }
}
