/*
 * Runs one of two deferred jobs on whichever thread executes it. The constructor that is used
 * fixes kind and the meaning of target, argument and handler, and run casts those fields back
 * according to kind.
 */
package app.injection

import Ny.M_2
import Ny.q_2
import android.net.Uri
import java.io.File
import java.io.Serializable
import java.util.concurrent.Callable

/**
 * Runnable with two modes: kind 0 resolves files from a list of URIs and hands them to the
 * callback, kind 1 runs a callable and passes its result or the thrown exception on.
 */
class TaskRunnable : Runnable {

    /**
     * For kind 0, target is an M_2, argument is a URI list and handler is an optional q_2. For
     * kind 1, target is a Callable, argument is the success function and handler is the failure
     * function.
     */
    @JvmField
    val kind: Int

    @JvmField
    val target: Any

    @JvmField
    val argument: Serializable

    @JvmField
    val handler: Any?

    constructor(
        context: Callable<*>,
        onCallSuccess: (Any?) -> Unit,
        onCallFailure: (Exception) -> Unit
    ) {
        this.kind = 1
        this.target = context
        // The argument field is Serializable, so this cast throws ClassCastException unless the
        // passed function object implements Serializable.
        this.argument = onCallSuccess as Serializable
        this.handler = onCallFailure
    }

    constructor(
        uriRetriever: M_2,
        uriList: ArrayList<Uri>,
        callback: q_2?
    ) {
        this.kind = 0
        this.target = uriRetriever
        this.argument = uriList
        this.handler = callback
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val filesFromUris: List<File> =
                    (target as M_2).a.fetchFilesFromUris(argument as ArrayList<Uri>)
                val callback = handler as q_2?
                if (callback != null) {
                    Bt.a_2.a("UriTaskResolver", "Sending to callback success")
                    callback.internalSuccess(filesFromUris)
                }
            }
            else -> {
                val context = target as Callable<*>
                val onCallSuccess = argument as (Any?) -> Unit
                val onCallFailure = handler as (Exception) -> Unit
                // Only Exception is caught, so an Error thrown by call or by the success function
                // leaves run. An exception thrown inside the success function also reaches the
                // failure function.
                try {
                    onCallSuccess.invoke(context.call())
                } catch (e: Exception) {
                    onCallFailure.invoke(e)
                }
            }
        }
    }
}
