/*
 * Runs one of several deferred actions, chosen by kind when run() executes, applying the stored
 * target and argument. Each branch casts both to the types that kind expects, so a mismatched pair
 * fails only when the runnable runs. Kinds 0 and 1 forward to static helpers, kind 2 builds a
 * three-line date error on a text field, kind 3 chains a camera sequence future into a result
 * sink, and kinds 4 and 5 scroll a tab list or hide a splash progress bar. Kind 6 and any higher
 * kind attach a result sink to a capture processor.
 */
package app.dispatch3

import android.content.Context
import android.widget.ProgressBar
import camera.SequenceTask
import camera.SessionController
import capture.CaptureProcessor
import com.appsflyer.internal.AFj1sSDK
import com.evdavio.feature.splash.ui.view.activities.SplashActivity
import com.google.android.material.datepicker.F_2
import com.google.android.material.datepicker.K_2
import com.google.android.material.datepicker.e
import com.google.android.material.textfield.TextInputLayout
import com.ixrerex.commons.camera.Camera1Manager
import executors.InlineExecutors
import futures.FutureAdapter
import java.util.Date
import kotlin.jvm.internal.J_2
import list.RecyclerListFragment
import logging.Logger
import propagation.FuturePropagation
import views.ViewExtensions

class TaskRunnable constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?) : Runnable {
    public override fun run() {
        val argument = this.argument
        val target = this.target
        when (kind) {
            0 -> Camera1Manager.a(target as Camera1Manager, argument as J_2)
            1 -> AFj1sSDK.a(target as AFj1sSDK, argument as Runnable)
            2 -> {
                val validator = target as e
                val layout: TextInputLayout = validator.a
                val context: Context = layout.context
                val message = context.getString(2132084475)
                // Spaces in the inserted text become no-break spaces so the field's error text
                // does not wrap inside it.
                val formatted = String.format(context.getString(2132084477), (argument as String).replace(' ', '\u00a0'))
                val template = context.getString(2132084476)
                // The example shown to the user is a date built from the millisecond value that
                // K_2.d() returns, formatted with the validator's c formatter and given the same
                // no-break-space treatment.
                val date = Date(K_2.d().timeInMillis)
                val example = validator.c.format(date).replace(' ', '\u00a0')
                // The error has three lines: the fixed message, the formatted argument, and the
                // template filled with the example date.
                layout.error = message + "\n" + formatted + "\n" + String.format(template, example)
                // Works only when the same target object also extends F_2.
                val watcher = validator as F_2
                watcher.j.error
                watcher.i.a()
            }
            3 -> {
                val controller = target as SessionController
                // The sequence is taken from the controller before the task is created, and the
                // task receives both.
                val sequence = controller.nextSequence()
                // The result of the new sequence task is forwarded into the sink passed as the
                // argument, with the flag true and the inline executor handed to
                // FuturePropagation.
                FuturePropagation.forward(
                    true,
                    FutureAdapter.create(SequenceTask(controller, sequence)),
                    argument as FutureAdapter.ResultSink,
                    InlineExecutors.instance()
                )
            }
            4 -> {
                val fragment = target as RecyclerListFragment
                Logger.tree.debug("onEvent ScrollToTabbedPriceMessage")
                // The argument is cast to a nullable Int, so a null tab index is passed through
                // unchanged.
                fragment.tabs.scrollToTab(argument as Int?)
            }
            5 -> {
                // Hides the bar and then clears the activity's flag, so the flag is false once the
                // bar is hidden.
                ViewExtensions.hide(target as ProgressBar)
                (argument as SplashActivity).showingProgress = false
            }
            else -> (target as CaptureProcessor).attach(argument as FutureAdapter.ResultSink)
        }
    }
}
