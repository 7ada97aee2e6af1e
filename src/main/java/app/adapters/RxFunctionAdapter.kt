/*
 * Implements four callback interfaces on one object, with type choosing the behavior where it
 * matters. apply(obj) invokes target as a function for every type. apply(Observable) and
 * attachCompleter branch on type and cast target to a presenter, a search processor holder, a
 * dispatcher, a lock or a camera session holder. invoke forwards a helper's settings to an
 * analytics listener. The string that attachCompleter returns only labels the future, as
 * CallbackToFutureAdapter expects.
 */
package app.adapters

import jalvedor.JalvedorEventLambdas
import betslipflow.JalvedorFunctions
import cameraimpl.CameraController
import cameraimpl.ReleasableLock
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import com.evdavio.feature.casino.ui.mvi.search.CasinoSearchActionProcessorHolder
import adapters.HandlerAdapter
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.exoplayer.analytics.AnalyticsListener
import io.reactivex.functions.Function
import playback.ListenerGroup
import playerstate.ConfigHelper
import reactive.Observable
import streams.IntentProcessor
import search.SearchFunctions
import tasks.IndexedTask
import adapters.FunctionAdapter

/**
 * Adapter class that implements several callback interfaces;
 * [type] selects what each callback does.
 */
class RxFunctionAdapter(
    val target: Any,
    val type: Int
) : CallbackToFutureAdapter.Resolver<Any>,
    Function<Any, Any?>,
    IntentProcessor<Any, Any>,
    ListenerGroup.ConfigCallback<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(obj: Any): Any? {
        // Every branch does the same thing, so the result is target applied to obj whatever type
        // holds.
        return when (type) {
            5 -> {
                val mapper = target as (Any) -> Any?
                mapper.invoke(obj)
            }
            1 -> {
                val mapper = target as (Any) -> Any?
                mapper.invoke(obj)
            }
            6 -> {
                val mapper = target as (Any) -> Any?
                mapper.invoke(obj)
            }
            2 -> {
                val mapper = target as (Any) -> Any?
                mapper.invoke(obj)
            }
            else -> {
                val mapper = target as (Any) -> Any?
                mapper.invoke(obj)
            }
        }
    }

    override fun apply(observable: Observable): Observable {
        return when (type) {
            // Only type 3 uses a JalvedorPresenter; every other type expects the casino search processors as
            // target.
            3 -> {
                // Let the jalvedor presenter see each event, then map it to a new stream.
                val targetPresenter = target as JalvedorPresenter
                // Each event first passes through a side effect built from the presenter. It is
                // then flatMapped into a new stream through a CallbackAdapter of type 4, whose
                // apply invokes the mapper.
                val handler = JalvedorEventLambdas(targetPresenter, 0)
                val downstream = observable.doOnNext(HandlerAdapter(handler, 2))
                val mapper = JalvedorFunctions(targetPresenter, 2)
                downstream.flatMap(CallbackAdapter(mapper, 4) as Function<Any, Observable>)
            }
            else -> {
                // Share the search actions through a single published stream.
                val functions = SearchFunctions(target as CasinoSearchActionProcessorHolder, 9)
                // publish with a selector shares one upstream subscription among all streams the
                // selector derives from it.
                observable.publish(FunctionAdapter(functions, 7))
            }
        }
    }

    override fun attachCompleter(callback: CallbackToFutureAdapter.Completer<Any>): Any {
        return when (type) {
            0 -> {
                val dispatcher = target as EventDispatcher
                // This only stores the completer on the dispatcher; the future is not completed
                // here.
                dispatcher.completer = callback
                "RequestCompleteFuture"
            }
            9 -> {
                val lock = target as ReleasableLock
                val task = IndexedTask(3, lock, callback)
                // The task runs on the lock's executor, so this returns before the task finishes.
                lock.executor.execute(task)
                "updateSessionConfigAsync"
            }
            else -> {
                val holder = target as CameraController.SessionHolder
                holder.controller.torch.setState(callback, true)
                "TorchOn"
            }
        }
    }

    override fun invoke(obj: Any) {
        val listener = obj as AnalyticsListener
        val helper = target as ConfigHelper
        val enabled = helper.enabled
        // The listener receives the helper's config together with its enabled flag.
        listener.onSkipSilenceEnabledChanged(helper.config, enabled)
    }
}
