/*
 * Runnable that runs one of nine posted actions chosen by kind on a single untyped target. The
 * actions are a surface termination check, UI updates, back-press handling, back-stack
 * notification, app-start trace recording and three static delegations.
 */
package app.dispatch

import android.animation.ValueAnimator
import androidx.activity.ComponentActivity
import androidx.camera.core.impl.DeferrableSurface
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.FragmentManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric
import com.iproov.sdk.const_.int_
import com.iproov.sdk.this_.case_
import timing.Timestamp

class MultiTaskRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    // The string argument is not used; this always runs the surface termination check.
    constructor(surface: DeferrableSurface?, tag: String?) : this(surface, 0)

    override fun run() {
        when (kind) {
            0 -> {
                val surface = target as DeferrableSurface
                try {
                    // get() blocks until future e completes, and the shared counter m is
                    // decremented only if that wait succeeds.
                    surface.e.get()
                    DeferrableSurface.m.decrementAndGet()
                    DeferrableSurface.l.get()
                    surface.toString()
                } catch (e: Exception) {
                    surface.toString()
                    // Any failure from the wait is rethrown as IllegalArgumentException, with a
                    // message naming the surface, c and b, built while holding lock a.
                    synchronized(surface.a) {
                        throw IllegalArgumentException(
                            String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                surface, surface.c, surface.b
                            ),
                            e
                        )
                    }
                }
            }
            1 -> (target as SwipeRefreshLayout).run { isRefreshing = false }
            2 -> (target as Function0<*>).invoke()
            3 -> {
                val activity = target as ComponentActivity
                try {
                    // Only the two exact messages below are swallowed. Any other
                    // IllegalStateException or NullPointerException, including one with different
                    // message text, is rethrown.
                    ComponentActivity.`access$onBackPressed$s1027565324`(activity)
                } catch (e: IllegalStateException) {
                    if (e.message != "Can not perform this action after onSaveInstanceState") {
                        throw e
                    }
                } catch (e: NullPointerException) {
                    if (e.message != "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference") {
                        throw e
                    }
                }
            }
            // Every registered back-stack listener is told, in list order, that the change was
            // cancelled.
            4 -> for (listener in (target as FragmentManager).o) {
                listener.onBackStackChangeCancelled()
            }
            5 -> {
                val trace = target as AppStartTrace
                // The null check on p makes this run once, because later posts find the timestamp
                // already set and do nothing.
                if (trace.p == null) {
                    trace.p = Timestamp()
                    val builder = TraceMetric.newBuilder()
                    builder.k("_experiment_onDrawFoQ")
                    // The start and duration both come from trace.b(), and the duration is
                    // measured up to the new timestamp p.
                    builder.i(trace.b().a)
                    builder.j(trace.b().b(trace.p))
                    val metric = builder.build()
                    val rootBuilder = trace.d
                    rootBuilder.d(metric)
                    // The class-load metric is added only when g is set.
                    if (trace.g != null) {
                        val classLoadBuilder = TraceMetric.newBuilder()
                        classLoadBuilder.k("_experiment_procStart_to_classLoad")
                        classLoadBuilder.i(trace.b().a)
                        classLoadBuilder.j(trace.b().b(trace.a()))
                        rootBuilder.d(classLoadBuilder.build())
                    }
                    rootBuilder.h(if (trace.u) "true" else "false")
                    rootBuilder.g(trace.s, "onDrawCount")
                    rootBuilder.c(trace.q.a())
                    // The root builder, now filled with the metrics, the flag, the draw count and
                    // q's value, is handed to trace.d.
                    trace.d(rootBuilder)
                }
            }
            6 -> int_.a(target as int_)
            7 -> ContentLoadingProgressBar.b(target as ContentLoadingProgressBar)
            else -> case_.b(target as ValueAnimator)
        }
    }
}
