/*
 * Runs one of six actions chosen by the integer code, casting the stored target to the type that
 * code expects. A target of the wrong type fails with ClassCastException when run.
 */
package app.dispatch

import androidx.compose.ui.viewinterop.AndroidViewHolder
import app.alarm.AlarmHandler
import camera.CaptureSessionManager
import com.evdavio.feature.auth.ui.views.custom.stepper.StepperView
import com.ixrerex.core.api.QueueProcessor
import processing.ProcessingTask

/**
 * Runs one of several posted tasks against [target]; [kind] selects which.
 */
class DispatchRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val task = target as CaptureSessionManager.PendingOpenTask
                // Checks the session state again at run time, so a task posted earlier does
                // nothing once the session has left PENDING_OPEN.
                if (task.outer.state == CaptureSessionManager.SessionState.PENDING_OPEN) {
                    task.outer.open(false)
                }
            }
            1 -> QueueProcessor.a(250L, target as QueueProcessor)
            2 -> StepperView.reset(target as StepperView)
            3 -> (target as AndroidViewHolder.o).invoke()
            4 -> AlarmHandler.start(target as AlarmHandler)
            else -> (target as ProcessingTask).execute()
        }
    }
}
