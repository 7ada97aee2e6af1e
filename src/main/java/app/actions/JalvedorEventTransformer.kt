package app.actions

import app.account.presenters.FunctionAdapter
import app.adapters.ConsumerAdapter
import app.handlers.ActionConsumer
import app.portal.ScreenMapper
import app.streams.FlatMapAdapter
import app.ui.callbacks2.CallbackDispatcher
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter

class JalvedorEventTransformer(val presenter: JalvedorPresenter, val kind: Int) : io.reactivex.ObservableTransformer<Any, Any> {
    /**
     * Each emission runs its side effect before the flatMap. Kind 0 first logs "dismiss" through
     * the dismiss function with kind 1.
     */
    override fun apply(events: io.reactivex.Observable<Any>): io.reactivex.Observable<Any> = when (kind) {
        0 -> events
            .doOnNext(ConsumerAdapter(JalvedorDismissFunction(presenter, 1), 2))
            .flatMap(FunctionAdapter(JalvedorDismissHandler(presenter, 0), 2))
        else -> events
            .doOnNext(ActionConsumer(CallbackDispatcher(presenter, 7), 3))
            .flatMap(FlatMapAdapter(ScreenMapper(1), 5))
    }
}
