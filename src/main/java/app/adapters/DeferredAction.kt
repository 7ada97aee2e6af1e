/*
 * Dispatches run() to one of five branches keyed by type, casting target and argument to what that
 * branch expects. The branches remove a dispatcher from a holder's requests, notify work queue
 * listeners, hand an effect to a fragment operation, schedule a ContextRunnable on the main
 * looper, or pass a request to a processor. A mismatched type, target and argument fails only when
 * run() is called, with ClassCastException.
 */
package app.adapters

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.SpecialEffectsController
import androidx.profileinstaller.ProfileInstallerInitializer
import imaging.ProcessingRequest
import imaging.RequestProcessor
import java.util.Objects
import java.util.Random
import work.WorkQueue
import workmodel.InternalWorkEvent

/**
 * Runnable that runs one of several actions on a target and an argument,
 * chosen by [type].
 */
class DeferredAction(
    val type: Int,
    val target: Any,
    val argument: Any
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val holder = target as LiveDataHolder
                holder.requests.remove(argument as EventDispatcher)
            }
            1 -> {
                // Notify every registered listener of the event.
                val queue = target as WorkQueue
                val internalEvent = argument as InternalWorkEvent
                // Listeners are iterated while holding queue.lock, so each onWork call runs inside
                // the lock, always with false as its second argument.
                synchronized(queue.lock) {
                    for (listener in queue.listeners) {
                        listener.onWork(internalEvent, false)
                    }
                }
            }
            2 -> {
                val op = target as SpecialEffectsController.Operation
                val effect = argument as androidx.fragment.app.e.g_2
                if (Log.isLoggable("FragmentManager", 2)) {
                    Objects.toString(op)
                }
                op.c(effect)
            }
            3 -> {
                // Schedule the profile installer with a small random delay.
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    ProfileInstallerInitializer.b_2.a(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // nextInt(1000) yields 0 to 999, so the ContextRunnable runs 5000 to 5999 ms
                // later. For example, a draw of 342 gives 5342 ms.
                val delay = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(ContextRunnable(argument as Context, 7), (delay + 5000).toLong())
            }
            else -> {
                val request = argument as ProcessingRequest
                val processor = target as RequestProcessor
                processor.process(request)
            }
        }
    }
}
