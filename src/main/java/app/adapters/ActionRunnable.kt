/*
 * Dispatches a single run() call to one of ten branches keyed by type, each casting target and
 * argument to the types that branch expects and passing them on to another object. Because the
 * pair is untyped, a type paired with the wrong target or argument fails with ClassCastException
 * when run() is called, not when the runnable is built. The branches cover delivering a captured
 * image, fetching a wallet URL over HTTP, running a task before calling a delegate, applying
 * fragment operations to views, storing a seek index, and completing a future from a Callable.
 */
package app.adapters

import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.camera.core.ImageProxy
import androidx.media3.exoplayer.audio.AudioSink
import com.appsflyer.internal.AFj1wSDK
import com.iproov.sdk.super_.byte_
import com.iproov.sdk.super_.case_
import com.urbanairship.UALog
import com.urbanairship.UAirship
import com.urbanairship.actions.WalletLoadingActivity
import com.urbanairship.http.RequestException
import concurrency.TaskHandle
import extractor.SeekIndex
import http.HttpRequest
import app.data.OverviewMapper
import media.Platform
import media.ValueHolder
import tracks.IndexListener
import java.util.Objects
import java.util.concurrent.Callable

/**
 * Runnable that runs one of several actions on a target and an argument,
 * chosen by [type].
 */
class ActionRunnable(
    val type: Int,
    val target: Any,
    val argument: Any
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                // Hand the captured image to the request's callback.
                val callback = (target as CaptureRequest).callback()
                // requireNonNull throws NullPointerException here, so onCaptureSuccess is never
                // reached with a null callback or a null image.
                Objects.requireNonNull(callback)
                val image = argument as ImageProxy
                Objects.requireNonNull(image)
                callback.onCaptureSuccess(image)
            }
            1 -> {
                val value = (target as ValueHolder).current()
                (argument as IndexListener).onIndex(value)
            }
            2 -> {
                // Resolve the wallet URL and publish the outcome.
                val url = argument as Uri
                val result = (target as WalletLoadingActivity).c
                try {
                    UALog.d("Runner starting")
                    val session = UAirship.g().m.b
                    val headers: Map<String, String> = emptyMap()
                    // The GET request has no body and an empty header map. A non-null result is
                    // cast to String below, so any other type throws ClassCastException, which the
                    // RequestException catch does not handle.
                    val stringResponse = session.execute(
                        HttpRequest(url, "GET", null, null, headers, false),
                        OverviewMapper(2)
                    ).result
                    if (stringResponse != null) {
                        // The posted value is built from the parsed Uri and a null second
                        // argument. The null-result branch posts a null Uri instead.
                        val walletUri = Uri.parse(stringResponse as String)
                        result.postValue(WalletLoadingActivity.a_2(walletUri, null))
                    } else {
                        UALog.w("No result found for Wallet URL, finishing action.")
                        result.postValue(WalletLoadingActivity.a_2(null, null))
                    }
                } catch (exception: RequestException) {
                    // Only RequestException is caught and posted with a null Uri. Any other
                    // exception propagates out of run() without a value being posted.
                    result.postValue(WalletLoadingActivity.a_2(null, exception))
                }
            }
            3 -> {
                val sink = target as androidx.media3.exoplayer.audio.a_2
                val version = Platform.version
                val listener = sink.b
                val config = argument as AudioSink.a_2
                listener.`this$0`.r.m(config)
            }
            4 -> {
                // Run the task, then let the delegate move on to the next one.
                val runnable = argument as Runnable
                val delegate = target as AppCompatDelegate.c_2
                try {
                    runnable.run()
                } finally {
                    // The finally block makes delegate.a() run even when the task throws. The
                    // task's exception still propagates afterwards.
                    delegate.a()
                }
            }
            5 -> {
                // Apply each operation's final state to its fragment's view.
                val runner = target as androidx.fragment.app.e.g_2
                val container = argument as ViewGroup
                for (operationFactory in runner.c) {
                    val operation = (operationFactory as androidx.fragment.app.e.h_2).a
                    val view = operation.c.view
                    // Operations whose fragment has no view are skipped. The others pass their
                    // fragment's view and the container to the operation's a.
                    if (view != null) {
                        operation.a.a(view, container)
                    }
                }
            }
            6 -> {
                AFj1wSDK.a(target as AFj1wSDK, argument as Context)
            }
            7 -> {
                case_.g0(target as case_, argument as byte_)
            }
            8 -> {
                // Store the seek index and work out whether the length is unknown.
                val source = target as androidx.media3.exoplayer.source.k_2
                val headers = source.r
                val seekIndex = argument as SeekIndex
                // z holds the given index only when r is null. Otherwise it holds a non-seekable
                // index with the sentinel duration, while A below still takes the given index's
                // duration.
                source.z = if (headers == null) seekIndex else SeekIndex.NonSeekable(-9223372036854775807L)
                source.A = seekIndex.durationUs()
                var unknownLength = false
                // Example: if G is false and the index reports the same sentinel duration, B
                // becomes true and C becomes 7. If G is true or the duration is any other value, B
                // is false and C is 1.
                if (!source.G && seekIndex.durationUs() == -9223372036854775807L) {
                    unknownLength = true
                }
                source.B = unknownLength
                source.C = if (unknownLength) 7 else 1
                // When v is set, g.w receives the given index's seekability, the flag B and the
                // duration A. Otherwise the no-argument z() is called instead.
                if (source.v) {
                    val durationUs = source.A
                    val seekable = seekIndex.isSeekable()
                    val lengthUnknown = source.B
                    source.g.w(seekable, lengthUnknown, durationUs)
                } else {
                    source.z()
                }
            }
            else -> {
                // Complete the future with the task's result or its failure.
                val task = target as Callable<*>
                val future = (argument as TaskHandle).`this$0`
                try {
                    // Any Exception from call(), checked or unchecked, goes to setError. Errors
                    // are not caught and escape run().
                    future.setResult(task.call())
                } catch (exception: Exception) {
                    future.setError(exception)
                }
            }
        }
    }
}
