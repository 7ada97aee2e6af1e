/*
 * Arms a per-token watchdog that stops a started work item after 90 minutes unless it is cancelled
 * first. start records the runnable under its token and schedules it; cancel removes it and
 * unschedules it.
 */
package app.scheduling

import androidx.work.RunnableScheduler
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import java.util.concurrent.TimeUnit

class ExecutionTimeoutTimer(
    val runnableScheduler: RunnableScheduler,
    val launcher: WorkLauncher,
) {

    /**
     * 90 minutes is 5,400,000 ms.
     */
    val timeoutMillis = TimeUnit.MINUTES.toMillis(90)

    val lock = Any()
    val pendingRunnables = mutableMapOf<StartStopToken, Runnable>()

    fun start(token: StartStopToken) {
        val runnable = Runnable { launcher.stopWork(token) }
        synchronized(lock) {
            pendingRunnables[token] = runnable
        }
        runnableScheduler.scheduleWithDelay(timeoutMillis, runnable)
    }

    fun cancel(token: StartStopToken) {
        val runnable: Runnable?
        synchronized(lock) {
            runnable = pendingRunnables.remove(token)
        }
        // A token that was never started, or was already cancelled, has no entry, so nothing is
        // unscheduled.
        if (runnable != null) {
            runnableScheduler.cancel(runnable)
        }
    }

}
