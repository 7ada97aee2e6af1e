/*
 * Runs main-thread work by kind, casting target to the type that kind expects. Kinds above 10, and
 * negative kinds, fall to the last branch. Several branches check state again at run time, so a
 * post that arrives late does nothing.
 */
package app.dispatch

import android.os.Trace
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.media3.ui.PlayerView
import app.alarm.AlarmHandler
import camera.CaptureHolder
import camera.CaptureSessionManager
import checks.Checks
import com.evdavio.feature.auth.ui.views.custom.stepper.StepperView
import com.iproov.sdk.case_.do_
import com.journeyapps.barcodescanner.a_2
import io.github.crow_misia.libyuv.Yuv
import java.nio.ByteBuffer

/**
 * Runs one of several tasks posted to the main thread against [target]; [kind] selects which.
 */
class UiTaskRunnable2(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val task = target as CaptureSessionManager.OpenedTask
                // Closes only if the session is still OPENED when the task runs.
                if (task.outer.state == CaptureSessionManager.SessionState.OPENED) {
                    task.outer.close()
                }
            }
            1 -> a_2.a((target as a_2.c).`this$0`)
            2 -> Yuv.freeNativeBuffer(target as ByteBuffer)
            3 -> StepperView.refresh(target as StepperView)
            4 -> AlarmHandler.stop(target as AlarmHandler)
            5 -> (target as PlayerView).invalidate()
            6 -> {
                val task = target as ComponentActivity.e
                // Runs the stored Runnable at most once. Clearing b afterwards makes a repeated
                // post skip it, and a null b does nothing.
                task.b?.let { cr ->
                    cr.run()
                    task.b = null
                }
            }
            7 -> {
                val delegate = target as AndroidComposeViewAccessibilityDelegateCompat
                // Each step sits in its own trace section. The finally blocks end the section even
                // when a step throws, keeping begin and end calls balanced.
                Trace.beginSection("measureAndLayout")
                try {
                    delegate.a.w(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    delegate.e()
                } finally {
                    Trace.endSection()
                }
                // Reached only after both steps finish, so if either throws, G keeps its prior
                // value.
                delegate.G = false
            }
            8 -> {
                // The nullable cast makes a null target a no-op.
                val holder = target as com.braintreepayments.api.v_2?
                if (holder != null) {
                    val owner: com.braintreepayments.api.y_2 = holder.a
                    val itemView = holder.b
                    val layoutParams = itemView.layoutParams
                    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT. Assigning the params back is what
                    // makes the view pick up the new height.
                    layoutParams.height = -2
                    itemView.layoutParams = layoutParams
                    val fragmentView = owner.a.view
                    if (fragmentView != null) {
                        fragmentView.requestLayout()
                    }
                    (owner.c.a as ArrayList<*>).removeAt(1)
                    owner.f.notifyDataSetChanged()
                }
            }
            9 -> {
                val task = target as CaptureSessionManager.ResultHandler.ResultTask
                // The done flag stops a finished task from acting twice. The check below requires
                // the session to be REOPENING.
                if (!task.done) {
                    Checks.checkState(null, task.handler.outer.state == CaptureSessionManager.SessionState.REOPENING)
                    // Success leads to reopen(true); otherwise the session goes through
                    // open(true).
                    if (task.handler.isSuccess()) {
                        task.handler.outer.reopen(true)
                    } else {
                        task.handler.outer.open(true)
                    }
                }
            }
            10 -> (target as CaptureHolder).controller.release()
            else -> do_.a(target as do_)
        }
    }
}
