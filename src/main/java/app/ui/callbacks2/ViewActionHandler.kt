/*
 * Maps a caseId fixed at construction to one of eleven callback behaviours, casting receiver and
 * the argument p1 to the types each branch needs. The branches update views, drive a web-login
 * screen from its state, reset a settings switch, dismiss through an Observable pipeline, rewrite
 * outcomes inside a network response and start a one-time leaderboard load. The leaderboard branch
 * builds ResultActionHandler and ErrorActionHandler instances with case 12 on the same presenter,
 * so these handlers are chained together by case number.
 */
package app.ui.callbacks2

import screen.ScreenBinding
import webbinding.WebViewBinding
import authstate.PreLoginState
import app.registration.WebViewFragment2
import viewutils.ViewVisibility
import databinding.MiniBetslipBinding as MiniJalvedorBinding
import jalvedor.action.JalvedorAction
import jalvedor.action.NoAction
import io.reactivex.Observable
import app.actions.JalvedorDismissFunction
import adapters.FunctionAdapter
import casinolaunch.CasinoLaunchRequest
import subscribers.EventSubscriber
import handlers.ErrorActionHandler
import com.evdavio.feature.betbuilderfixtures.ui.presenters.LeaderboardPresenter
import com.evdavio.feature.jalvedor.ui.fragments.mini.MiniJalvedorFragment
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import com.evdavio.feature.casino.ui.helpers.CasinoUrlHelper
import com.evdavio.feature.contactus.ui.presentation.views.requestCallbackScreen.RequestCallbackViewModel
import com.evdavio.feature.contactus.ui.presentation.views.requestCallbackScreen.onTextChanged
import com.evdavio.feature.search.ui.view.SearchActivity
import com.evdavio.feature.velderio.domain.interactors.sports.GetEvents
import com.evdavio.feature.auth.ui.activities.AuthenticationActivity
import com.evdavio.feature.auth.ui.views.fragments.twofa.LoginFactorOneFragment
import com.evdavio.core.api.NetworkRepository
import com.evdavio.core.api.models.ApiResult
import com.evdavio.apiclient.data.models.sports.EventsMarketsListJsonModel
import com.evdavio.apiclient.data.models.sports.PayloadContainerModel
import com.evdavio.apiclient.data.models.sports.PayloadHorseTimeFormModel
import com.evdavio.apiclient.data.models.sports.PayloadRowModel
import androidx.fragment.app.DialogFragment
import android.view.View
import kotlin.NoWhenBranchMatchedException
import com.google.android.gms.internal.measurement.g0_2
import retrofit2.Response

class ViewActionHandler(
    val receiver: Any?,
    val caseId: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? =
        when (caseId) {
            // p1 must be a drawable resource id as an Int.
            0 -> {
                (receiver as ScreenBinding).contentBinding.backgroundView.setBackgroundResource(p1 as Int)
            }
            1 -> {
                val state = p1 as PreLoginState
                val fragment = receiver as WebViewFragment2
                // status ordinal: 0 loading, 1 load url, 2 finish, 3 show error
                when (state.status.ordinal) {
                    0 ->
                        ViewVisibility.setVisible((fragment.binding as WebViewBinding).progress, true, false)
                    // Once a URL is ready, the progress indicator is hidden before the web view
                    // and state.url are passed on.
                    1 -> {
                        ViewVisibility.setVisible((fragment.binding as WebViewBinding).progress, false, false)
                        g0_2.g((fragment.binding as WebViewBinding).webView, state.url)
                    }
                    // Before the screen closes, the navigation bars are flagged for update; this
                    // cast throws if the host activity is not an AuthenticationActivity.
                    2 -> {
                        (fragment.activity as AuthenticationActivity).appState.setUpdateTopBottomLeftNavigation(true)
                        fragment.activity?.finish()
                    }
                    3 -> {
                        // On error, progress is hidden and the message is shown through
                        // customNotification, anchored to the binding's root view.
                        ViewVisibility.setVisible((fragment.binding as WebViewBinding).progress, false, false)
                        fragment.customNotification.show(
                            (fragment.binding as WebViewBinding).root,
                            fragment.getString(2132085098)
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            2 -> {
                p1 as CharSequence
                (receiver as LoginFactorOneFragment).run {
                    // Each text change clears the previous error before validating again, so an
                    // error from earlier input does not linger.
                    resetError()
                    validateInput()
                }
                Unit
            }
            3 -> {
                val switch = ((receiver as MiniJalvedorFragment).binding as MiniJalvedorBinding).footer.settings.toggle
                // The listener is detached while the switch is reset, so setting isChecked to
                // false does not fire checkedChangeListener; it is then reattached for later user
                // toggles.
                switch.setOnCheckedChangeListener(null)
                switch.isChecked = false
                switch.setOnCheckedChangeListener(receiver.checkedChangeListener)
                (p1 as DialogFragment).dismiss()
            }
            4 -> {
                val action = p1 as JalvedorAction
                (receiver as JalvedorPresenter).view?.dismiss()
                // The cast to NoAction runs right away and throws for any other JalvedorAction.
                // The returned Observable emits that one action, mapped through a FunctionAdapter
                // wrapping JalvedorDismissFunction case 0 on the same presenter.
                Observable.just(action as NoAction).map(FunctionAdapter<Any>(JalvedorDismissFunction(receiver, 0), 2))
            }
            5 -> {
                p1 as String
                // The returned request pairs the helper's view with its token.
                CasinoLaunchRequest(
                    (receiver as CasinoUrlHelper).view,
                    (receiver as CasinoUrlHelper).token
                )
            }
            6 -> {
                NetworkRepository.privateAPISessionRefresh(receiver as NetworkRepository, p1 as ApiResult<*>)
            }
            7 -> {
                onTextChanged(receiver as RequestCallbackViewModel, p1 as String)
            }
            8 -> {
                // The outcomes in the response body are rewritten in place through outcomeMapper.
                // A null body, or groups equal to null, skips both passes.
                val json = p1 as Response<*>
                val events = receiver as GetEvents

                (json.body() as EventsMarketsListJsonModel?)?.groups
                    ?.flatMap { it.payload.rows }
                    ?.filterIsInstance<PayloadRowModel>()
                    ?.filter { it.payload is PayloadHorseTimeFormModel }
                    ?.map { it.payload }
                    ?.filterIsInstance<PayloadContainerModel>()
                    ?.forEach {
                        // The first pass keeps rows whose payload is a PayloadHorseTimeFormModel
                        // and then only those that are also a PayloadContainerModel. A null
                        // outcomes list stays null, and otherwise it is replaced by a new list of
                        // mapped outcomes.
                        it.outcomes = it.outcomes?.map { outcome -> events.outcomeMapper.map(outcome) }
                    }

                (json.body() as EventsMarketsListJsonModel?)?.groups
                    ?.flatMap { it.payload.rows }
                    ?.filterIsInstance<PayloadRowModel>()
                    ?.filter { it.payload is PayloadContainerModel }
                    ?.map { it.payload }
                    ?.filterIsInstance<PayloadContainerModel>()
                    ?.forEach {
                        // The second pass takes every PayloadContainerModel payload directly,
                        // whatever its more specific type.
                        it.outcomes = it.outcomes?.map { outcome -> events.outcomeMapper.map(outcome) }
                    }

                // The same Response instance is returned, now carrying the mutated body, so later
                // steps see the mapped outcomes.
                json
            }
            9 -> {
                (receiver as SearchActivity).binding.tabLayout.visibility =
                    if (p1 as Boolean) View.GONE else View.VISIBLE
            }
            else -> {
                val leaderboardUrl: String = p1 as String
                with(receiver as LeaderboardPresenter) {
                    if (!loaded) {
                        // loaded is set before any view call, so repeated invocations start the
                        // leaderboard only once for each presenter.
                        loaded = true
                        view?.leaderboardUrl(leaderboardUrl)
                        view?.loadingIndicator()
                        // When no view is attached, loaded still becomes true and no subscription
                        // is made, so a later call will not retry.
                        view?.let {
                            it.subscribe(
                                it.events(),
                                listOf(EventSubscriber(ResultActionHandler(this, 12), ErrorActionHandler(this, 12)))
                            )
                        }
                    }
                }
                Unit
            }
        }
}
