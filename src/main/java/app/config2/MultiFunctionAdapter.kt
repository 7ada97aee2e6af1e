/*
 * Routes RxJava and callback calls to one target object, with type choosing which class onSuccess
 * and the one-argument apply expect. The two-argument apply ignores type and always forwards to an
 * EditorResponseFunction.
 */
package app.config2

import app.actions.JalvedorActionMapper
import app.handlers.MultiActionFunction
import app.model.BreachedLimits
import app.ui.binding2.ButtonTextBinder
import app.ui.binding2.NotificationEventHandler
import app.casino.lobby.ComponentMapper
import com.evdavio.feature.obrevo.ui.viewmodels.EditorResponseFunction
import com.google.firebase.perf.config.RemoteConfigManager
import io.reactivex.functions.Function
import functions.Combiner
import keys.KeyParser
import listeners.SuccessListener
import streams.ResponseStream
import streams.ResultStream

class MultiFunctionAdapter(val target: Any, val type: Int) :
    KeyParser,
    Function<Any?, Any?>,
    SuccessListener,
    Combiner {

    override fun onSuccess(t: Any?) {
        when (type) {
            // Type 3 passes the Boolean, which may be null, to RemoteConfigManager.b together with
            // the target. Every other type goes to a NotificationEventHandler.
            3 -> RemoteConfigManager.b(target as RemoteConfigManager, t as Boolean?)
            else -> (target as NotificationEventHandler).invoke(t)
        }
    }

    override fun apply(t: Any?): Any? =
        when (type) {
            // Type 0 only checks that target is a ConfigStore and returns the ConfigState
            // unchanged. Type 5 returns the raw result, while any unlisted type, including 3,
            // casts it to ResultStream.
            0 -> {
                val state = t as ConfigState
                target as ConfigStore
                state
            }

            1 -> (target as ComponentMapper).invoke(t) as List<*>
            2 -> (target as JalvedorActionMapper).invoke(t) as ResponseStream
            4 -> (target as ButtonTextBinder).invoke(t) as BreachedLimits
            5 -> (target as MultiActionFunction).invoke(t)
            else -> (target as MultiActionFunction).invoke(t) as ResultStream
        }

    override fun apply(p1: Any?, p2: Any?) = (target as EditorResponseFunction).invoke(p1, p2) as Unit
}
