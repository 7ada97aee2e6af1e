/*
 * Checks that DialogCallbackDispatcher, given a timeout value, disposes the presenter's pending
 * timeout disposable and asks the loader target for LOADER_WITH_TEXT exactly once.
 */
package app.ui.callbacks2

import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.bus.Bus
import io.reactivex.disposables.Disposables
import loader.LoaderTarget
import loading.LoadingMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import sportslimits.SportsLimitsPresenter

class DialogCallbackDispatcherTest {

    @Test
    fun aTimeoutDisposesThePendingOneAndShowsTheLoaderWithText() {
        val presenter = SportsLimitsPresenter(AccountManagerProxy(), Bus())
        // Disposables.empty() starts undisposed, so isDisposed afterwards shows that the
        // dispatcher disposed it.
        val pending = Disposables.empty()
        presenter.timeoutDisposable = pending
        val shown = mutableListOf<LoadingMode>()
        // Records every mode requested, so the list assertion would also catch an extra
        // showLoading call.
        val target = object : LoaderTarget { override fun showLoading(mode: LoadingMode) { shown += mode } }

        DialogCallbackDispatcher(3, presenter, target).invoke(1000L)

        assertTrue(pending.isDisposed)
        assertEquals(listOf(LoadingMode.LOADER_WITH_TEXT), shown)
    }
}
