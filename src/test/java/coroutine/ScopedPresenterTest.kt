/*
 * Checks that ScopeProvider gives one scope per presenter until reset, and that reset cancels the
 * coroutines running in that scope.
 */
package coroutine

import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScopedPresenterTest {

    @Test
    fun resetCancelsThePresentersCoroutinesAndTheNextUseGetsAFreshScope() {
        val presenter = object : ScopedPresenter<Any>() {}
        val scope = ScopeProvider.scopeOf(presenter)
        // Repeated calls for the same presenter return the identical scope.
        assertSame(scope, ScopeProvider.scopeOf(presenter))
        // The job only ends when cancelled, so a true isCancelled afterwards can only come from
        // reset.
        val job = scope.launch { awaitCancellation() }

        presenter.reset()

        assertTrue(job.isCancelled)
        assertNotSame(scope, ScopeProvider.scopeOf(presenter))
    }
}
