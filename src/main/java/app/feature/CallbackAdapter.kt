/*
 * Routes many callback and functional interfaces through one class. Each override casts the stored
 * target to the type that call expects and forwards to it. Only the single-argument apply also
 * branches on the method number. Both constructor values are fixed at creation, so an instance
 * works only for the calls that match its target; any other call fails with ClassCastException at
 * the cast.
 */
package app.feature

import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.account.presenters.ViewModelMapper
import app.jalvedor.LambdaAdapter
import app.init.MappingFunction
import app.lambdas.CapturedLambda
import app.syrevik.ui.DispatchFunction
import app.signup.ui.BoardDateFormatter
import app.ui.callbacks2.CallbackDispatcher
import callbacks.Callback2
import callbacks.Callback3
import callbacks.Condition
import com.evdavio.feature.cashier.ui.util.helpers.PayPalHelper
import com.evdavio.feature.casino.domain.models.Component
import com.evdavio.feature.casino.ui.mvi.search.CasinoSearchResult
import com.evdavio.feature.casino.ui.mvi.search.CasinoSearchViewModel
import com.evdavio.feature.obrevo.ui.viewmodels.PortalDataCombiner
import com.braintreepayments.api.v1_2
import events.ConfigHolder
import futures.FutureAdapter
import player.PlayerEvents
import player.PlayerUpdate
import reactive.IntentProcessor
import reactive.Observable
import reactive.ResponseStream
import relay.BundleRelay
import screens.ErrorDialogFragment
import state.BundleCallback

class CallbackAdapter(
    private val target: Any,
    private val method: Int
) : FutureAdapter.Resolver,
    Callback2,
    ConfigHolder.ConfigCallback,
    Callback3,
    Condition,
    IntentProcessor,
    SwipeRefreshLayout.OnRefreshListener,
    BundleCallback,
    v1_2 {

    override fun apply(p0: Any, p1: Any, p2: Any): Any? {

        return (target as PortalDataCombiner)
            .invoke(p0, p1, p2)
    }

    /**
     * Branches by method. Numbers 2, 4 and 7 forward to different target types and cast the result
     * to ResponseStream. Number 9 yields a CasinoSearchResult. Every other number, for example 3,
     * falls to the BoardDateFormatter branch.
     */
    override fun apply(value: Any): Any? = when (method) {

        // Branch 1 only checks that value is a Throwable and returns the target itself, cast to
        // Component; the error is not passed anywhere.
        1 -> {
            (value as Throwable)
            (target as Component)
        }

        2 -> {
            (target as DispatchFunction).invoke(value) as ResponseStream
        }

        4 -> {
            (target as MappingFunction).invoke(value) as ResponseStream
        }

        7 -> {
            (target as CallbackDispatcher).invoke(value) as ResponseStream
        }

        9 -> (
            (target as ViewModelMapper).invoke(value) as CasinoSearchResult
            )


        else -> {
            (target as BoardDateFormatter).invoke(value) as ResponseStream
        }
    }

    /**
     * Forwards the exception only when the helper's errorListener is set; with null, nothing
     * happens.
     */
    override fun c(e: Exception) {
        target as PayPalHelper
        val listener = target.errorListener
        if (listener != null) {
            listener.invoke(e)
        }
    }

    /**
     * Each incoming action goes through flatMap with a LambdaAdapter that wraps the view model
     * with the numbers 8 and 14.
     */
    override fun process(actions: Observable): Observable =
        actions.flatMap(LambdaAdapter(CapturedLambda(target as CasinoSearchViewModel, 8), 14))

    override fun onBundle(bundle: Bundle?) {
        target as BundleRelay
        target.callback.onBundle(bundle)
    }

    /**
     * Stores the completer on the target so it can finish the future later, and returns a fixed
     * label string.
     */
    override fun attachCompleter(completer: FutureAdapter.CompleterCallback): Any? {
        (target as ListenerHolder).completer = completer
        return "SurfaceOutputImpl close future complete"
    }

    /**
     * The roles are reversed here: the argument is the listener, and the target is the update
     * handed to it.
     */
    override fun invoke(value: Any) {
        target as PlayerUpdate
        (value as PlayerEvents.Listener).onUpdate(target)
    }

    override fun onRefresh() {
        (target as ErrorDialogFragment).onRefresh()
    }

    /**
     * Relies on the MappingFunction returning a Boolean; any other result fails the cast.
     */
    override fun test(value: Any): Boolean =
        (target as MappingFunction).invoke(value) as Boolean
}
