package app.adapters

import cameraimpl.ReleasableLock
import com.iproov.sdk.long_.if__2
import com.urbanairship.app.GlobalActivityMonitor

/**
 * Runnable that runs one of several small tasks, chosen by [type].
 */
class TaskRunnable(
    val target: Any,
    val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                // Drop the current entry and refresh.
                val holder = target as LiveDataHolder
                // The entry is cleared first, so refresh runs with no current entry.
                holder.current = null
                holder.refresh()
            }
            1 -> {
                if__2.a(target as if__2)
            }
            2 -> {
                // Mark the app as no longer in the foreground and notify.
                val monitor = target as GlobalActivityMonitor
                // The foreground flag is cleared before the state update and the notification.
                monitor.f = false
                val state = monitor.a
                state.updateState(null, false)
                monitor.h.b(monitor.e)
            }
            else -> {
                // Any type other than 0, 1 or 2 releases a ReleasableLock.
                val holder = target as ReleasableLock
                holder.release()
            }
        }
    }
}
