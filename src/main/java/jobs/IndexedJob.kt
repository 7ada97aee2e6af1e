package jobs

import refresh.RefreshController

/** Background jobs that [kind] picks; kind 11 is a pull-to-refresh run of a [RefreshController]. */
class IndexedJob(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            11 -> {
                // A refresh that throws counts as failed; the listener hears either way.
                val controller = target as RefreshController
                val success = runCatching { controller.refresh() }.getOrDefault(false)
                controller.listener.onRefreshed(success)
            }
        }
    }
}
