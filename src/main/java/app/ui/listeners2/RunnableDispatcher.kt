/*
 * Runs deferred or posted work for several unrelated components as one Runnable, picking the
 * branch by the integer action given at construction. Each branch casts target to its expected
 * type, so a wrong pairing fails with ClassCastException when the runnable executes. Some branches
 * reschedule further work: on a Handler, on a thread pool, or through View.post.
 */
package app.ui.listeners2

import executors.ThreadPools
import focus.FocusRunnable
import formatters.TimeFormatter
import layouts.CollapsibleRowLayout
import app.adapters.StreamingStartTask
import app.feature.ExecutorTask
import app.feature.PaymentTaskRunner
import com.appsflyer.internal.AFb1rSDK
import com.evdavio.feature.velderio.ui.presenters.inplay.eventlevel.collaborators.scoreboard.EventLevelScoreboardCollaborator
import com.evdavio.feature.velderio.ui.views.fragments.streaming.StreamingView
import com.braintreepayments.api.BraintreeException
import com.braintreepayments.api.ThreeDSecureActivity
import com.braintreepayments.api.e0_2
import com.braintreepayments.api.e2_2
import com.google.android.material.sidesheet.SideSheetBehavior
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.EditText

class RunnableDispatcher(val target : Any, val action : Int) : Runnable {
    override fun run() {

        when(action){
            0 ->{
                val s = target as StreamingView

                if(s.overlayLayout != null) {
                    // Handler() with no arguments binds to the calling thread's Looper.
                    // StreamingStartTask with code 2 runs 2000 ms later, while updateControls runs
                    // at once, before it. Neither happens without an overlay layout.
                    Handler().postDelayed(StreamingStartTask(s, 2), 2000);

                    s.updateControls()
                }
            }

            1 -> {
                val p = target as PaymentTaskRunner
                // The work is wrapped in ExecutorTask with code 0 and runs on whatever thread the
                // shared executor supplies.
                ThreadPools.executor().execute(ExecutorTask(p,0))
            }

            2 -> {
                val s = target as EventLevelScoreboardCollaborator
                val scoreboard = s.dataSource.eventLevelModel.getScoreboard()
                // A null scoreboard or isRun value counts as not running, so no text is shown.
                // Example: lastUpdateTime 10,000 ms ago passes 10,000 as the elapsed time to the
                // formatter along with clockTime.
                if(scoreboard?.isRun ?: false) {
                    s.view.showStatusText(TimeFormatter.format(s.clockTime, System.currentTimeMillis() - s.lastUpdateTime, s.clockFormat))
                }
                // The tick re-posts itself every 1000 ms for as long as tickRunnable is non-null;
                // setting it to null ends the loop after the current tick.
                if(s.tickRunnable != null) {
                    s.handler.postDelayed(s.tickRunnable!!, 1000)
                }
            }

            3 -> {
                val f = target as CollapsibleRowLayout
                f.refresh()
            }

            4 -> {
                val f = target as AFb1rSDK
                AFb1rSDK.a(f)
            }

            5 -> {
                val activity = target as ThreeDSecureActivity
                // A finishing activity gets no result here.
                if (!activity.isFinishing) {
                    val extras = activity.intent.extras
                    // Missing extras are replaced by an empty Bundle, so the lookup yields null
                    // and takes the error path below.
                    val result = (extras ?: Bundle())
                        .getParcelable<e2_2>("com.braintreepayments.api.ThreeDSecureActivity.EXTRA_THREE_D_SECURE_RESULT")
                    if (result != null) {
                        try {
                            e0_2.a(result, activity.b)
                        } catch (e: BraintreeException) {
                            val message = e.message
                            val intent = Intent()
                            intent.putExtra("com.braintreepayments.api.ThreeDSecureActivity.EXTRA_ERROR_MESSAGE",
                                message)
                            // Both failure paths return result code 1 with a message extra and
                            // finish the activity.
                            activity.setResult(1, intent)
                            activity.finish()
                        }
                    } else {
                        val intent = Intent()
                        intent.putExtra("com.braintreepayments.api.ThreeDSecureActivity.EXTRA_ERROR_MESSAGE",
                            "Unable to launch 3DS authentication.")
                        activity.setResult(1, intent)
                        activity.finish()
                    }
                }
            }

            6 -> {
                val f = target as EditText
                f.requestFocus()
                // Posting delays FocusRunnable to a later pass of the view's queue, after the
                // focus request.
                f.post(FocusRunnable(f, 1))
            }

            else -> {
                val d = target as SideSheetBehavior.d_2
                d.b = false
                val behavior = d.`this$0`
                val dragHelper = behavior.i
                // Keep settling while the drag helper is still moving, otherwise apply the target state
                if (dragHelper != null && dragHelper.continueSettling()) {
                    d.a(d.a)
                } else if (behavior.h == 2) {
                    behavior.f(d.a)
                }
            }
        }

    }
}
