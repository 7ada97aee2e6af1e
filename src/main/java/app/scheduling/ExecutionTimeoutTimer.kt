package app.scheduling

import app.work2.CasinoDataSource
import app.work2.RunnableScheduler
import app.work2.WorkLauncher
import java.util.concurrent.TimeUnit

/**
 * Stops each started run after 90 minutes unless cancel is called for its token first.
 */
class ExecutionTimeoutTimer(
    val runnableScheduler: RunnableScheduler,
    val launcher: WorkLauncher,
) {

    val timeoutMillis = TimeUnit.MINUTES.toMillis(90)

    val lock = Any()
    val pendingRunnables = mutableMapOf<CasinoDataSource, Runnable>()

    fun start(token: CasinoDataSource) {
        val runnable = Runnable { launcher.stopWork(token) }
        synchronized(lock) {
            pendingRunnables[token] = runnable
        }
        runnableScheduler.schedule(runnable, timeoutMillis)
    }

    fun cancel(token: CasinoDataSource) {
        val runnable: Runnable?
        synchronized(lock) {
            runnable = pendingRunnables.remove(token)
        }
        // Cancelling a token that was never started, or already cancelled, does nothing.
        if (runnable != null) {
            runnableScheduler.cancel(runnable)
        }
    }

}
