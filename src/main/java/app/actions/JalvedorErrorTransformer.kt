/*
 * Builds one of two event pipelines, chosen by kind. In both, each event first runs a side-effect
 * consumer through doOnNext and is then flat-mapped by a handler into zero or more outputs.
 */
package app.actions

import app.account.presenters.ActionConsumer
import adapters.FunctionAdapter
import adapters.HandlerAdapter
import app.callbacks2.ActionDispatcher
import app.ui.binding2.BindingDispatcher
import app.ui.callbacks2.ActionHandler
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter

class JalvedorErrorTransformer(val presenter: JalvedorPresenter, val kind: Int) : io.reactivex.ObservableTransformer<Any, Any> {
    override fun apply(events: io.reactivex.Observable<Any>): io.reactivex.Observable<Any> = when (kind) {
        0 -> {
            // doOnNext runs before flatMap for the same event, so the binding side effect always
            // happens before that event is mapped.
            events
                .doOnNext(ActionConsumer(BindingDispatcher(presenter, 2), 2))
                .flatMap(FunctionAdapter(ActionDispatcher(presenter, 3), 4))
        }
        else -> {
            events
                .doOnNext(HandlerAdapter(HeaderBinding(presenter, 0), 2))
                .flatMap(FunctionAdapter(ActionHandler(presenter, 6), 4))
        }
    }
}
