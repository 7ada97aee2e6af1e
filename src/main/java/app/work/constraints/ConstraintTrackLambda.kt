/*
 * Runs the body of a two-argument suspend lambda that feeds constraint results for a
 * [ConstraintController] into an outcome sink. On its first run it registers a
 * ConstraintTrackListener with the controller's tracker under the tracker lock, and the first
 * listener reads the current state and starts tracking. It then passes the sink and a
 * ConstraintTrackAwaiter to a suspending call and records state 1, so a later resume only returns
 * Unit. Each listener update maps the value to Constrained or Unconstrained and offers it to the
 * sink's outbox.
 */
package app.work.constraints

import androidx.work.m_2
import channels.OutcomeSink
import coroutines.DebugMetadata
import coroutines.SuspendLambda
import java.util.Objects
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.channels.d_2
import state.ConstraintListener
import state.ConstraintState

/**
 * Coroutine body that subscribes a [ConstraintTrackListener] to the controller's tracker
 * and then suspends until the awaiting call returns.
 */
@Suppress("UNCHECKED_CAST")
@DebugMetadata(c = "androidx.work.impl.constraints.controllers.ConstraintController\$track\$1", f = "ContraintControllers.kt", l = [55], m = "invokeSuspend")
class ConstraintTrackLambda(
    @JvmField val controller: ConstraintController<Any?>,
    completion: Continuation<in ConstraintTrackLambda>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * The lambda's first argument, set by create and cast to the sink in state 0.
     */
    @JvmField
    var item: Any? = null

    /**
     * Resume state: 0 before the first run, 1 once the awaiting call has started; any other value
     * throws.
     */
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = ConstraintTrackLambda(controller, completion as Continuation<ConstraintTrackLambda>)
        lambda.item = value
        return lambda
    }

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as Continuation<*>) as ConstraintTrackLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val sink = item as OutcomeSink<ConstraintState>
                val subscriber = ConstraintTrackListener(controller, sink)
                val tracker = controller.tracker
                synchronized(tracker.lock) {
                    // add returns false for a subscriber already present, which skips both the
                    // startup and the initial update.
                    if (tracker.listeners.add(subscriber)) {
                        // The first listener reads the current state and starts the tracking.
                        if (tracker.listeners.size == 1) {
                            tracker.currentState = tracker.readState()
                            m_2.a()
                            Objects.toString(tracker.currentState)
                            tracker.startTracking()
                        }
                        // Each newly added subscriber gets the current state immediately instead
                        // of waiting for the next tracker change.
                        subscriber.onUpdate(tracker.currentState)
                    }
                }
                val awaiter = ConstraintTrackAwaiter(controller, subscriber)
                // The label is set before the call so that a resume after suspension enters branch
                // 1.
                label = 1
                if (d_2.a(sink, awaiter, this) === suspended) {
                    return suspended
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    class ConstraintTrackListener(
        val controller: ConstraintController<Any?>,
        val channel: OutcomeSink<ConstraintState>
    ) : ConstraintListener<Any?> {

        override fun onUpdate(value: Any?) {
            // A met constraint yields Constrained carrying maxConcurrent. Otherwise the state is
            // Unconstrained.
            val state = if (controller.isConstraintMet(value)) {
                ConstraintState.Constrained(controller.maxConcurrent)
            } else {
                ConstraintState.Unconstrained
            }
            channel.outbox().offer(state)
        }
    }
}
