package tasks

import androidx.concurrent.futures.CallbackToFutureAdapter
import cameraimpl.ReleasableLock

/** Work queued on a [ReleasableLock]'s executor; [kind] picks it. */
class IndexedTask(val kind: Int, val lock: ReleasableLock, val completer: CallbackToFutureAdapter.Completer<Any>) : Runnable {
    override fun run() {
        when (kind) {
            // A session-config update: it is done once its turn on the lock's executor comes, after the work queued before it.
            3 -> completer.set(null)
        }
    }
}
