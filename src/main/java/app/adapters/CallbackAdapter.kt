package app.adapters

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evdavio.pgate.data.services.PushGatewayDepositLimitService
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import androidx.camera.core.impl.ImageReaderProxy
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
) : ImageReaderProxy.OnImageAvailableListener,
    Predicate<Any>,
    Function<Any, Any?>,
    ObserverHandle,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * A null image and an IllegalStateException are both reported with the same message; only the
     * exception case carries a cause.
     */
    override fun onImageAvailable(l_: ImageReaderProxy) {
        val callback = target as CaptureResultHandler
        try {
            val image = l_.acquireLatestImage()
            if (image != null) {
                callback.onImageAcquired(image)
            } else {
                callback.onError(ImageCaptureException(ImageCapture.ERROR_CAPTURE_FAILED, "Failed to acquire latest image", null))
            }
        } catch (e: IllegalStateException) {
            callback.onError(ImageCaptureException(ImageCapture.ERROR_CAPTURE_FAILED, "Failed to acquire latest image", e))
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
    override fun test(obj: Any): Boolean {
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
        // Removal happens under the shared lock. The list is replaced with a new one without
        // onChanged rather than changed in place.
        synchronized(androidx.compose.runtime.snapshots.lock) {
            applyObservers.set(null, (applyObservers.get(null) as List<*>) - onChanged)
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

/** Compose's list of apply observers (private in its snapshot file), which [CallbackAdapter.dispose] takes one from. */
private val applyObservers = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt")
    .getDeclaredField("applyObservers").apply { isAccessible = true }
