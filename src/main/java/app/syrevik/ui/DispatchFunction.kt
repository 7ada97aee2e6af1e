/*
 * Each branch casts target, and usually p1, to the types it expects, so pairing a kind with the
 * wrong target type fails with a ClassCastException when invoked. Most branches do a side effect
 * and return Unit. Branches 0, 1 and 7 return a MediaPlayerDisposable, the updated Component or an
 * Observable. Any kind outside 0 through 9, negative ones included, falls to the casino search
 * branch.
 */
package app.syrevik.ui

import jalvedor.action.JalvedorAction
import actions.BetslipActionEvent
import android.media.MediaPlayer
import android.view.View
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navArgument
import bindings.FragmentCasinoSearchBinding
import callbacks.TerminateAction
import casinosearch.CasinoSearchFragment2
import com.evdavio.core.api.models.BvApiException
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import com.evdavio.feature.casino.domain.models.Component
import com.evdavio.feature.casino.domain.models.SoughtGames
import com.evdavio.feature.obrevo.ui.views.fragments.StakeAndObbeVikFragment
import com.evdavio.feature.sow.ui.SowEvent
import com.evdavio.feature.sow.ui.SowFragment
import com.evdavio.feature.velderio.ui.presenters.inplay.eventlevel.EventLevelPresenter
import com.evdavio.rdl.RDLSettingsRowFragment
import coupons.CouponLogger
import eventscreen.EventScreenContent
import events.ApiErrorEvent
import events.AppEvents
import events.ErrorHandledEvent
import logging.AppLogger
import mapping.MappingFunction
import mapping.NavArgumentSetup
import mappers.RxFunctionAdapter
import navactions.NavControllerAction
import navup.NavigateUpAction
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import obrevo.ErrorInfo
import obrevo.ObreVoState
import login.ui.ObreVoViewModel
import sportscreen.SportScreenContent
import app.navigation.SwitchFunction1
import transforms.ActionTransform
import app.casino.lobby.SwitchFavouriteGameUseCase

// Several single-argument callbacks in one class; kind selects the body
internal class DispatchFunction(
  private val target: Any?,
  private val kind: Int,
) : (Any?) -> Any? {

  override fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> {
        (target as MediaPlayer).start()

        // Playback has already started when the wrapper is returned to the caller.
        return MediaPlayerDisposable(mediaPlayer = target)
      }

      1 -> {
        val games = p1 as SoughtGames
        (target as Component).apply {
          // With a null payload nothing is assigned, yet the same component is still returned.
          this.payload?.games = games.games
        }
        return target
      }

      2 -> {
        CouponLogger.register(
          p1 as Disposable,
          (target as SwitchFavouriteGameUseCase).disposables,
        )

        return Unit
      }

      // p1 may be null; the ErrorInfo then carries a null message into the view model state.
      3 -> {
        (target as ObreVoViewModel).state.value =
          ObreVoState.Error(ErrorInfo(null, (p1 as Exception?)?.message, 1))

        return Unit
      }

      4 -> {
        AppLogger.Forest.d("Got api error: %s", (p1 as BvApiException?)?.message)
        // The generic error is shown and both events are posted before loading is hidden. When
        // data is null only the two UI calls are skipped, and the events are still posted.
        val presenter = target as EventLevelPresenter
        presenter.data?.showGenericError()
        AppEvents.post(ApiErrorEvent)
        AppEvents.post(ErrorHandledEvent)
        presenter.data?.hideLoading()
        return Unit
      }

      // With no attached activity the safe call does nothing.
      5 -> {
        (target as StakeAndObbeVikFragment).activity?.onBackPressed()

        return Unit
      }

      6 -> {
        // Registers the sport and event destinations of the nav graph
        val builder = p1 as NavGraphBuilder
        val navController = target as androidx.navigation.A_2
        val navigateUp = NavControllerAction(navController, 6)
        val openEvent = MappingFunction(navController, 3)
        // The placeholder in the route pattern must match the navArgument name, sportId here, for
        // Navigation to extract it from the route.
        androidx.navigation.compose.f_2.a(
          builder,
          "sport/{sportId}",
          listOf(navArgument("sportId", SwitchFunction1(0))),
          M0.a_2(2063504847, SportScreenContent(navigateUp, openEvent), true),
          252,
        )

        val eventNavigateUp = NavigateUpAction(navController, 5)
        // The event screen receives only a navigate-up action, while the sport screen also gets
        // openEvent for moving on to an event.
        androidx.navigation.compose.f_2.a(
          builder,
          "event/{eventLink}",
          listOf(navArgument("eventLink", NavArgumentSetup(2))),
          M0.a_2(93681622, EventScreenContent(eventNavigateUp), true),
          252,
        )

        return Unit
      }

      7 -> {
        val action = p1 as BetslipActionEvent
        // The Observable emits the single action mapped through ActionTransform, and
        // TerminateAction runs after completion or error. Nothing happens until the caller
        // subscribes.
        return Observable.just(action as JalvedorAction)
          .map(
            RxFunctionAdapter(ActionTransform(1), 2),
          ).doOnTerminate(TerminateAction(target as JalvedorPresenter, action))
      }

      8 -> {
        (target as RDLSettingsRowFragment).childFragmentManager.apply {
          // The child fragment manager ties the dialog to this fragment rather than to the
          // activity.
          RDLSettingsRowFragment.showDialog(this)
        }

        return Unit
      }

      9 -> {
        (target as SowFragment).onEvent(p1 as SowEvent)

        return Unit
      }

      else -> {
        (target as CasinoSearchFragment2).apply {
          // true clears the results and shows the error view, and false keeps the results and
          // hides it. A null p1 throws at the cast.
          if (p1 as Boolean) {
            resultsAdapter.clear()
          }
          (binding as FragmentCasinoSearchBinding).layoutError.layoutErrorView.apply {
            visibility = if (p1 != false) View.VISIBLE else View.GONE
          }
        }

        return Unit
      }
    }
  }
}
