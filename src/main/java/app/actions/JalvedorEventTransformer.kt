/*
 * Picks a pipeline by kind. Kind 0 logs "dismiss" through JalvedorDismissFunction kind 1 for every
 * event, then flat-maps it with JalvedorDismissHandler. Any other kind runs a callback dispatcher
 * as the side effect and maps events through ScreenMapper.
 */
package app.actions

import adapters.FunctionAdapter
import adapters.HandlerAdapter
import app.handlers.ActionConsumer
import app.portal.ScreenMapper
import app.ui.callbacks2.CallbackDispatcher
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter

class JalvedorEventTransformer(val presenter: JalvedorPresenter, val kind: Int) : io.reactivex.ObservableTransformer<Any, Any> {
    override fun apply(events: io.reactivex.Observable<Any>): io.reactivex.Observable<Any> = when (kind) {
        0 -> events
            .doOnNext(HandlerAdapter(JalvedorDismissFunction(presenter, 1), 2))
            .flatMap(FunctionAdapter(JalvedorDismissHandler(presenter, 0), 2))
        else -> events
            .doOnNext(ActionConsumer(CallbackDispatcher(presenter, 7), 3))
            .flatMap(FunctionAdapter(ScreenMapper(1), 5))
    }
}
