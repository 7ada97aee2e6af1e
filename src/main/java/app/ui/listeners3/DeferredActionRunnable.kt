/*
 * Runs one of four deferred actions chosen by caseId, casting the untyped target to the type that
 * case needs. A target of the wrong type throws ClassCastException when run is called. Any caseId
 * other than 0, 1 or 2 runs a retry action.
 */
package app.ui.listeners3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.appsflyer.internal.AFj1lSDK
import com.evdavio.feature.account.ui.presentation.activities.AccountVerificationActivity
import scheduling.RetryScheduler

class DeferredActionRunnable(@JvmField val target: Any, @JvmField val caseId: Int) : Runnable {

    override fun run() {
        val target = target
        when (caseId) {
            0 -> {
                val activity = target as AccountVerificationActivity
                // The scroll target y is the scroll view's own visible height, counted from the
                // top of the content.
                activity.scrollView.smoothScrollTo(0, activity.scrollView.height)
            }
            1 -> {
                val processLifecycleOwner = target as ProcessLifecycleOwner
                val resumedCounter = processLifecycleOwner.resumedCounter
                val registry = processLifecycleOwner.registry
                // Pause is sent only when no activity is resumed. Stop also needs a pause already
                // sent, so this path never sends ON_STOP ahead of ON_PAUSE. With both counters at
                // 0 and pauseSent false, one run sends ON_PAUSE and then ON_STOP. With
                // resumedCounter at 1 and pauseSent false, it sends nothing.
                if (resumedCounter == 0) {
                    processLifecycleOwner.pauseSent = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (processLifecycleOwner.startedCounter == 0 && processLifecycleOwner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    processLifecycleOwner.stopSent = true
                }
            }
            2 -> AFj1lSDK.a(target as AFj1lSDK)
            else -> {
                val deferredRetryAction = target as RetryScheduler.DeferredRetryAction
                deferredRetryAction.execute()
            }
        }
    }
}
