/*
 * One listener class whose target field holds a different object depending on which constructor
 * built it. The kind constructor leaves target for the caller to set to a continuation, which
 * onComplete resumes. The no-argument form holds a view-to-named-float-array map read by
 * getViewFloat, and the ModuleContext form holds a memoized provider chain. Each method casts
 * target to the type it expects, so a method that does not match the stored object throws.
 */
package tasks

import android.view.View
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import modules.ModuleContext
import modules.ModuleScope
import providers.CombinedProvider
import providers.ContextProvider
import providers.DependentProvider
import providers.ScopeProvider
import providers.ProviderHolder as WrappingProvider
import app.di4.ProviderCache as ProviderFactory
import provision.ProviderHandle
import upload.ReceiverSink
import upload.ResultCallback
import java.io.IOException
import java.util.HashMap
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class TaskCompletionListener : OnCompleteListener<Any?>, ResultCallback {
    // 依构造方式保存：续体、视图数值表或提供者
    @JvmField
    var target: Any? = null

    /**
     * Failure takes priority over cancellation, matching await; a canceled task cancels the
     * continuation with no cause.
     */
    override fun onComplete(task: Task<Any?>) {
        val exception = task.exception
        @Suppress("UNCHECKED_CAST")
        val continuation = target as CancellableContinuation<Any?>
        if (exception == null) {
            if (task.isCanceled) {
                continuation.cancel(null)
            } else {
                continuation.resume(task.result)
            }
        } else {
            continuation.resumeWithException(exception)
        }
    }

    /**
     * Providers are built in dependency order: the scope provider first, then the dependent one
     * that needs it, then the context provider, then the combined one from both; each is memoized,
     * and the wrapping provider ends in target.
     */
    constructor(context: ModuleContext) : super() {
        val scope = ModuleScope(context)
        val scopeProvider: ProviderHandle = ProviderFactory.memoize(ScopeProvider(scope))
        val dependentProvider: ProviderHandle = ProviderFactory.memoize(DependentProvider(scope, scopeProvider))
        val contextProvider: ProviderHandle = ProviderFactory.memoize(ContextProvider(scope))
        val combinedProvider: ProviderHandle =
            ProviderFactory.memoize(CombinedProvider(dependentProvider, contextProvider, scope))
        target = ProviderFactory.memoize(WrappingProvider(combinedProvider))
    }

    constructor() : super() {
        // Starts empty, so getViewFloat returns NaN for every view.
        target = HashMap<View, HashMap<String?, FloatArray?>?>()
    }

    /**
     * target stays null until assigned; await uses this form and then stores its continuation.
     */
    constructor(kind: Int) : super()

    /**
     * Returns only the first float stored for view and name, for example 2f for {v: {"x": [2f,
     * 5f]}}; a missing view, a null inner map, a missing name, a null array or an empty array each
     * yield NaN.
     */
    fun getViewFloat(
        view: View,
        name: String?
    ): Float {
        @Suppress("UNCHECKED_CAST")
        val e = target as HashMap<View, HashMap<String?, FloatArray?>?>
        if (!e.containsKey(view)) {
            return Float.NaN
        }
        val fl = e[view]
        if (fl != null && fl.containsKey(name)) {
            val values = fl[name] ?: return Float.NaN
            if (values.size > 0) {
                return values[0]
            }
        }
        return Float.NaN
    }

    /**
     * Forwards every argument unchanged to handleResult, and target must be a ReceiverSink.
     */
    override fun onResult(
        key: String?,
        cmd: Int,
        e: IOException?,
        body: ByteArray?,
        headers: Map<*, *>?
    ) {
        (target as ReceiverSink).handleResult(
            key,
            cmd,
            e,
            body,
            headers
        )
    }
}
