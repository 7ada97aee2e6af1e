package coroutine

import java.io.Closeable
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * A presenter's coroutine scope: closing it cancels every coroutine started in it
 * (see ScopedPresenter.closeScope).
 */
class RememberKeys(override val coroutineContext: CoroutineContext) : CoroutineScope, Closeable {
    @Throws(IOException::class)
    override fun close() {
        coroutineContext.cancel()
    }
}
