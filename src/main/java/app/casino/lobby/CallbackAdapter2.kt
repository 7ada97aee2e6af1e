/*
 * Adapts one stored target to several callback interfaces, casting it to whatever type each entry
 * point needs, so a target of the wrong type fails with ClassCastException only when that entry
 * point is called. The kind number changes behavior only in the single-value mapping function.
 */
package app.casino.lobby

import app.jalvedor.events.JalvedorEventHooks
import app.shared.lambdas.ActionFlatMappers
import app.tasks.TaskRunner
import app.work.ResultProvider

import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import com.braintreepayments.api.Configuration
import com.braintreepayments.api.DropInActivity
import com.braintreepayments.api.g0_2
import com.braintreepayments.api.s0_2

import java.util.ArrayList

class CallbackAdapter2(
    val target: Any?,
    val kind: Int
) : io.reactivex.functions.Function<Any?, Any?>, io.reactivex.ObservableTransformer<Any, Any>, TaskRunner.Action {
    /**
     * Exactly one value is forwarded: a non-null configuration goes with a null error; otherwise
     * the error, which may itself be null, goes with a null configuration.
     */
    fun a(configuration: Configuration?, error: Exception?) {
        val callback = target as g0_2
        if (configuration != null) {
            callback.b(configuration, null)
        } else {
            callback.b(null, error)
        }
    }

    /**
     * Kind 0 maps through the categories mapper; kinds 5, 6 and any other value call the target as
     * a plain one-argument function.
     */
    override fun apply(o: Any?): Any? = when (kind) {
        0 -> (target as UpdateLobbyCategoryUseCase.CategoriesMapper).invoke(o)
        5 -> (target as (Any?) -> Any?).invoke(o)
        6 -> (target as (Any?) -> Any?).invoke(o)
        else -> (target as (Any?) -> Any?).invoke(o)
    }

    /**
     * A non-null list is published and a new listener is registered; a null list sends only the
     * error, which may be null, to e0.
     */
    fun b(list: ArrayList<*>?, error: Exception?) {
        val activity = target as DropInActivity
        if (list != null) {
            activity.a.p.setValue(list)
            val listener = s0_2(activity)
            activity.c.a.b(listener)
        } else {
            activity.e0(error)
        }
    }

    /**
     * The jalvedor hooks run on each event before it is flat-mapped, so they see events in upstream
     * order.
     */
    override fun apply(events: io.reactivex.Observable<Any>): io.reactivex.Observable<Any> {
        val presenter = target as JalvedorPresenter
        val hooks = JalvedorEventHooks(presenter, 1)
        val observed = events.doOnNext { hooks(it) }
        val mapper = ActionFlatMappers(presenter, 5)
        return observed.flatMap { mapper(it) }
    }

    override fun execute(): Any? {
        return (target as ResultProvider).provide()
    }
}
