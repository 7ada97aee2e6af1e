package app.adapters

import androidx.camera.core.ImageCaptureException
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evdavio.pgate.data.services.PushGatewayDepositLimitService
import io.reactivex.functions.Function
import functions.Callback3
import imaging.ImageSource
import jobs.IndexedJob
import refresh.RefreshController

/**
 * Adapter class that implements several callback interfaces
 * (image capture, mapping, filtering, observer removal, refresh);
 * [type] selects what the mapping and filtering callbacks do.
 */
class CallbackAdapter(
    val target: Any,
    val type: Int
) : ImageSource.Listener,
    Callback3,
    Function<Any, Any?>,
    ObserverHandle,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * A null image and an IllegalStateException are both reported with the same message; only the
     * exception case carries a cause.
     */
    override fun onImage(l_: ImageSource) {
        val callback = target as CaptureResultHandler
        try {
            val image = l_.acquireLatest()
            if (image != null) {
                callback.onImageAcquired(image)
            } else {
                callback.onError(ImageCaptureException("Failed to acquire latest image", null))
            }
        } catch (e: IllegalStateException) {
            callback.onError(ImageCaptureException("Failed to acquire latest image", e))
        }
    }

    /**
     * Only type 6 routes through applyMapper. Every other type invokes the target function
     * directly.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(obj: Any): Any? {
        return when (type) {

            3 -> {
                val mapper = target as (Any) -> Any?
                mapper.invoke(obj)
            }
            2 -> {
                val mapper = target as (Any) -> Any?
                mapper.invoke(obj)
            }
            6 -> {
                val mapper = target as (Any) -> Any?
                PushGatewayDepositLimitService.applyMapper(mapper, obj)
            }
            else -> { // 4, 8 and anything else
                val mapper = target as (Any) -> Any?
                mapper.invoke(obj)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun test(obj: Any?): Boolean {
        return when (type) {
            1 -> {
                val mapper = target as (Any?) -> Boolean
                mapper.invoke(obj)
            }
            else -> {
                val mapper = target as (Any?) -> Boolean
                mapper.invoke(obj)
            }
        }
    }

    override fun dispose() {
        // Unregister the apply observer.
        @Suppress("UNCHECKED_CAST")
        val onChanged = target as (Set<Any>, Snapshot) -> Unit
        // Removal happens under the shared lock. h is replaced with a new collection without
        // onChanged rather than changed in place.
        synchronized(androidx.compose.runtime.snapshots.j_2.c) {
            androidx.compose.runtime.snapshots.j_2.h = androidx.compose.runtime.snapshots.j_2.h - onChanged
        }
    }

    override fun onRefresh() {
        // Cancel any pending refresh and start a new one.
        val delegate = target as RefreshController
        val future = delegate.pendingTask
        if (future != null) {
            // cancel(false) does not interrupt a refresh already running; it only stops one that
            // has not started.
            future.cancel(false)
        }

        // A new task is submitted even if the old one could not be cancelled.
        delegate.pendingTask = delegate.scheduler.submit(IndexedJob(
            delegate,
            11
        ))
        val layout = delegate.swipeLayout
        // The spinner is shown only when a layout is set.
        if (layout != null) {
            layout.setRefreshing(true)
        }
    }
}
