package sportslimits

import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.bus.Bus
import io.reactivex.disposables.Disposable
import loader.LoaderTarget
import loading.LoadingMode

/** The sports limits screen's presenter, over the signed-in account and the app's event bus. */
class SportsLimitsPresenter(val accountManager: AccountManagerProxy, val bus: Bus) {

    /** The pending timeout of the screen's current request, if any. */
    var timeoutDisposable: Disposable? = null

    /** Whether the screen is still in use; the screen's tap that leaves it clears this. */
    var isActive = true

    companion object {
        /** [target] shows its loader in [mode]. */
        @JvmStatic
        fun showLoading(target: LoaderTarget, mode: LoadingMode) = target.showLoading(mode)
    }
}
