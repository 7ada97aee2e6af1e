/*
 * Every branch casts both receiver and argument to the types its id expects, so a mismatched
 * pairing throws ClassCastException. Most branches return Unit. Id 2 returns an Observable of the
 * mapped Refresh, and id 4 returns a CasinoLaunch.
 */
package app.di.providers3

import jalvedor.action.JalvedorAction
import jalvedor.action.Refresh
import betslipmapping.RefreshMapper
import casinolaunch.CasinoLaunch
import casinomappers.GameMappers
import com.evdavio.feature.auth.ui.views.fragments.pin.PinBlockFragment
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import com.evdavio.feature.casino.domain.models.SoughtGames
import com.evdavio.feature.casino.ui.helpers.CasinoUrlHelper
import gamesearch.GameSearchPresenter
import inprogress.ScoreboardCommentsUpdates
import io.reactivex.Observable
import io.reactivex.SingleEmitter
import io.reactivex.plugins.RxJavaPlugins
import logout.LogoutListener
import products.Product

/**
 * Shared Function1 implementation; `id` selects which action runs against `receiver`.
 */
class ActionHandler(
    private val receiver: Any,
    private val id: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = when (id) {
        0 -> {
            // Subscribes once per string, in list order; an empty list does nothing.
            for (s in p0 as List<String>) {
                (receiver as ScoreboardCommentsUpdates).subscribeScoreboardComments(s)
            }
            Unit
        }
        1 -> {
            (receiver as PinBlockFragment).requireActivity().finish()
            Unit
        }
        2 -> {
            // The Refresh cast below runs after onRefresh, so another JalvedorAction subtype
            // throws only once the presenter has already refreshed.
            val action = p0 as JalvedorAction
            (receiver as JalvedorPresenter).onRefresh()
            val mapper = RefreshMapper(3)
            Observable.just(action as Refresh).map { mapper(it) }
        }
        3 -> {
            (receiver as LogoutListener).onLoggedOut()
            Unit
        }
        4 -> CasinoLaunch(
            (receiver as CasinoUrlHelper).environment,
            CasinoUrlHelper.formatUrl(p0 as String),
            Product.LiveCasino,
        )
        5 -> {
            val e = p0 as Throwable
            // tryOnError returns false when the emitter is already disposed or terminated, and the
            // error then goes to the global RxJava handler rather than being dropped.
            if (!(receiver as SingleEmitter<*>).tryOnError(e)) {
                RxJavaPlugins.onError(e)
            }
            Unit
        }
        else -> {
            // Any id other than 0 to 5 lands here.
            val games = p0 as SoughtGames
            val presenter = receiver as GameSearchPresenter
            val adapter = presenter.resultsAdapter
            // Without an adapter the mapped games are discarded, but updateResults still runs.
            if (adapter != null) {
                adapter.games = GameMappers.toGameItems(games.games)
            }
            presenter.updateResults()
            Unit
        }
    }
}
