/*
 * Runnable that performs one of five small callbacks chosen by kind, casting its two untyped
 * fields to the types that kind needs.
 */
package app.dispatch

import android.hardware.camera2.CameraCaptureSession
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import camera.CaptureSessionWrapper
import concurrent.FutureAdapter
import drm.DrmEventDispatcher
import futures.FutureCombiner
import app.feature.Listener
import app.feature.ListenerHost
import java.util.concurrent.TimeoutException

class ConfigTaskRunnable(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val f = first as FutureCombiner<*>
                // Only an unfinished combiner is affected: the completer receives the timeout
                // before the combiner is cancelled with interruption. A combiner that is already
                // done is left alone.
                if (!f.isDone) { (second as FutureAdapter.Completer).setException(TimeoutException("Cannot complete surfaceList within 5000")); f.cancel(true) }
            }
            1 -> (first as ListenerHost).listeners.add(second as Listener)
            2 -> (first as ComponentActivity).addObserverForBackInvoker(second as OnBackPressedDispatcher)
            3 -> {
                val reference = first as DefaultDrmSessionManager.c_2
                val manager = reference.`this$0`
                // Work happens only when o is non-zero and c is false. In that case s must be set,
                // or !! throws NullPointerException.
                if (manager.o != 0 && !reference.c) {
                    val looper: Looper = manager.s!!
                    // The result is kept on the reference, and the reference is then tracked in m.
                    reference.b = manager.g(looper, reference.a, second as DrmEventDispatcher, false)
                    manager.m.add(reference)
                }
            }
            else -> { (first as CaptureSessionWrapper.StateCallbackAdapter).callback.onConfigureFailed(second as CameraCaptureSession) }
        }
    }
}
