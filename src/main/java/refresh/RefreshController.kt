package refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

/**
 * A pull-to-refresh page's refresh: a pull ([app.adapters.CallbackAdapter.onRefresh]) runs [refresh] on [scheduler]
 * (a newer pull cancels one not yet started) and shows [swipeLayout]'s spinner; when it ends, [listener] hears
 * whether it worked.
 */
class RefreshController(
    val scheduler: ExecutorService,
    val swipeLayout: SwipeRefreshLayout?,
    val refresh: () -> Boolean,
    val listener: Listener,
) {
    /** The refresh last submitted, while it may still be waiting to run. */
    var pendingTask: Future<*>? = null

    /** Hears that a refresh ended; [success] is false when it failed. */
    fun interface Listener {
        fun onRefreshed(success: Boolean)
    }
}
