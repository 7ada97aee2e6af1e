/*
 * Adapts one stored target and a method number to camera transform, activity result, task
 * continuation, intent processing and fragment result callbacks. Each override casts target to the
 * type its call needs, so an instance serves only the calls that match the target it was built
 * with. Only apply branches on method; the other overrides ignore it.
 */
package app.feature

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.F_2
import app.actions.ResultAction
import app.banner.compose.ServiceMapper
import app.casino.lobby.ActionAdapter
import app.handlers.SwitchActionHandler
import app.ui.callbacks2.ResultDispatcher
import bindings.BoundModel
import callbacks.Callback2
import camera.TransformInfo
import camera.TransformSource
import com.evdavio.apiclient.data.models.account.customerinbox.CustomerInboxMessageArrayModel
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeViewModel
import com.evdavio.feature.inbox.domain.interactors.GetMessagesList
import com.google.android.gms.tasks.Task
import logging.AppLogger
import media.MediaSelectedListener
import outcomes.Outcome
import paging.MessagesPage
import reactive.IntentProcessor
import reactive.Observable
import reactive.ResponseStream
import remoteconfig.CombinedLoad
import remoteconfig.ConfigLoader
import tasks.TaskContinuation
import tasks.TaskUtils
import zendesk.commonui.PhotoPickerLifecycleObserver

class DispatchingCallback(
    private val target: Any,
    private val method: Int
) : TransformSource.TransformListener,
    ActivityResultCallback<Any>,
    Callback2,
    F_2,
    IntentProcessor,
    TaskContinuation {

    /**
     * The target is a map from output specs to output edges, and every edge gets a rotation
     * recomputed from the new transform.
     */
    override fun onTransformUpdate(info: TransformInfo) {
        (target as Map<*, *>).entries.forEach {
            val spec = it.key as ProcessorNode.OutputSpec
            // Mirrored outputs flip the sign before normalizing. With info at 90 and spec at 0, a
            // mirrored output gets -90 mod 360 = 270, and an unmirrored one gets 90.
            val multiplier = (if (spec.isMirroring()) -1 else 1)
            // Rotation relative to the output, normalized into [0, 360)
            val rotation = (multiplier * (info.rotationDegrees - spec.rotationDegrees())).mod(360)
            (it.value as OutputEdge).updateTransformation(rotation, -1)
        }
    }

    override fun apply(value: Any): Any? = when (method) {
        2 -> ((target as ServiceMapper).invoke(value) as BoundModel)

        3 -> ((target as ServiceMapper).invoke(value) as ResponseStream)

        6 -> ((target as ResultDispatcher).invoke(value) as Outcome)

        else -> {
            // The default branch builds the next messages page. It returns null when the result or
            // its message list is null. Otherwise it increments the counter before using it, so a
            // counter at page 2 yields a MessagesPage with page 3.
            value as CustomerInboxMessageArrayModel
            value.result?.let { result ->
                result.messages?.let { messages ->
                    target as GetMessagesList.PageCounter
                    AppLogger.debug("page:: ${target.page} messages count: ${messages.size}")
                    // The pre-increment changes the shared counter, so each call that reaches this
                    // line advances it.
                    val nextPage = ++target.page
                    MessagesPage(0).apply {
                        this.messages = messages
                        this.page = nextPage
                    }
                }
            }
        }
    }


    override fun onActivityResult(value: Any) {
        value as List<*>
        target as PhotoPickerLifecycleObserver

        (target.b as MediaSelectedListener).onMediaSelected(value as MutableList<Parcelable?>)

    }

    /**
     * Starts both source loads, then chains a CombinedLoad built from both tasks onto the
     * TaskUtils.whenAll task, running on the loader's executor.
     */
    override fun then(value: Any?): Task<*> {
        value as Void?
        target as ConfigLoader

        val first = target.firstSource.load()
        val second = target.secondSource.load()

        return TaskUtils.whenAll(first, second).g(target.executor, CombinedLoad(target, first, second))

    }


    override fun process(actions: Observable): Observable =
        actions.flatMap(ActionAdapter(SwitchActionHandler(target as CasinoHomeViewModel, 7), 6))

    /**
     * Swaps the parameter order: the string goes first when calling ResultAction.
     */
    override fun w4(bundle: Bundle?, s: String?) {
        (target as ResultAction).invoke(s, bundle)
    }
}
