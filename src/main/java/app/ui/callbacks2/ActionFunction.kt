/*
 * Dispatches thirteen unrelated callbacks through one function object: the constructor's kind
 * picks a branch, target is cast to the object that branch acts on, and param is cast to the value
 * the caller passes in. Kinds 0 through 11 each serve a distinct screen, presenter or view model,
 * and any other kind falls to the leaderboard branch. Branches 1, 5, 6, 8 and 11 return their own
 * result. Every other branch, including kind 9, discards any value and ends at the final return of
 * Unit. Pairing a kind with the wrong target or param type fails at the first cast.
 */
package app.ui.callbacks2

import android.view.View
import android.view.ViewGroup
import com.evdavio.bettingapp.R
import com.evdavio.commons.presentation.views.custom.FilterRadioButton
import com.evdavio.commons.presentation.views.dialogs.DefaultNotificationDialog
import com.evdavio.feature.betbuilderfixtures.ui.presenters.LeaderboardPresenter
import com.evdavio.feature.jalvedor.ui.view.QuickStakeDataModel
import com.evdavio.feature.jalvedor.ui.view.QuickStakesView
import com.evdavio.feature.casino.ui.helpers.CasinoUrlHelper
import com.evdavio.feature.casino.ui.mvi.category.CategoryAction
import com.evdavio.feature.casino.ui.mvi.delegates.search.SearchRowDelegate
import com.evdavio.feature.casino.ui.mvi.home.HomeEvents
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeViewModel
import com.evdavio.feature.casino.ui.mvi.home.HomeActions
import com.evdavio.feature.obbevik.ui.fragment.ObbeVikFragment
import com.evdavio.feature.obrevo.ui.viewmodels.LimitHistoryState
import com.evdavio.feature.obrevo.ui.viewmodels.StakeAndObbeVikViewModel
import com.evdavio.feature.sow.ui.SowEvent
import app.async2.MultiCaseLambda
import registration.RegistrationPresenter
import registration.form.PasswordViewHolder
import account.registration.BaseRowModel
import io.reactivex.Observable
import locator.ServiceLocator
import obrevo.di.LimitHistoryComponent
import portal.LimitHistoryType
import filterrow.FilterRowViewHolder
import filteritems.FilterItem
import app.velderio.state2.KeyedRow
import filterlist.FilterComposables
import launch.GameLaunchCommand
import casinogames.CasinoLobbyFactory
import responses.LimitsResponseMapper
import mappers.SingleMapper
import Cu.j_2
import stakelimits.StakeObbeVikInteractor

/**
 * Implements the one-argument Kotlin function type, so an instance can be passed wherever a (Any?)
 * -> Any? callback is expected; kind is re-read on every call.
 */
class ActionFunction(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        when (kind) {
            0 -> {
                // param is only checked to be Unit, and the call carries no data.
                param as Unit
                val fragment = (target as ObbeVikFragment)
                // The message comes from a raw resource id and the title from
                // obbe_vik_saved_title. The dialog is shown through the parent fragment manager,
                // not the fragment's child manager.
                DefaultNotificationDialog.newConfirmationInstance(
                    fragment.getString(2132083392),
                    fragment.getString(R.string.obbe_vik_saved_title),
                    DefaultNotificationDialog.DialogType.ERROR,
                    true
                ).show(
                    fragment.parentFragmentManager,
                    "TAG_IS_SAVED_DIALOG"
                )
            }
            1 -> {
                // The view model is fetched from the service locator on every call rather than
                // kept by this object.
                val limitHistoryType = (ServiceLocator.get(ServiceLocator.instance, LimitHistoryComponent::class.java) as LimitHistoryComponent).limitHistoryViewModel()
                limitHistoryType.historyType = target as LimitHistoryType
                // If a load is already running, the new history type is still set but no second
                // load starts; the view model is returned either way.
                if (limitHistoryType.state.value is LimitHistoryState.Loading) {
                    return limitHistoryType
                }
                limitHistoryType.loadHistory(null)
                return limitHistoryType
            }

            2 -> {
                // param and the stored selectedIndex must both be valid child positions of
                // container(), or the ViewGroup cast fails. For example, with selectedIndex 1 and
                // param 3, child 1's button is unchecked, child 3's is checked, and selectedIndex
                // becomes 3.
                val selectedItemIndex = param as Int
                val setFilterRadioToggle = target as FilterRowViewHolder
                // Uncheck the previously selected radio button, then check the new one
                ((setFilterRadioToggle.container().getChildAt((setFilterRadioToggle.getItem() as FilterItem).selectedIndex) as ViewGroup)
                    .getChildAt(0) as? FilterRadioButton)
                    ?.isChecked = false

                ((setFilterRadioToggle.container().getChildAt(selectedItemIndex) as ViewGroup)
                    .getChildAt(0) as? FilterRadioButton)
                    ?.isChecked = true

                (setFilterRadioToggle.getItem() as FilterItem).selectedIndex = selectedItemIndex
                // Publishes only after selectedIndex is updated, so subscribers read the new
                // selection from the item.
                setFilterRadioToggle.events.publish(
                    KeyedRow(
                        (setFilterRadioToggle.getItem() as FilterItem).id,
                        setFilterRadioToggle.getItem() as FilterComposables
                    )
                )

            }

            3 -> {
                val it = param as CharSequence

                val passwordViewHolder = (target as PasswordViewHolder)

                (passwordViewHolder.rowModel as BaseRowModel).updateValue(it.toString())

                // The error flag is cleared on every text change, and updateRules then runs
                // against the value just stored in the row model.
                passwordViewHolder.passwordInput.isErrorEnabled = false
                passwordViewHolder.updateRules()
            }

            // Any error reaching this branch is reported through the presenter's onFailure, which
            // receives no details.
            4 -> {
                val error = param as Exception
                (target as RegistrationPresenter).onFailure()
            }

            5 -> {
                val it = param as String
                // Builds a new command from the helper's view on each call.
                return GameLaunchCommand((target as CasinoUrlHelper).view)
            }

            6 -> {
                param as Boolean
                // The Open action's id, name and games are copied unchanged into a Load action,
                // which is emitted as a single-item Observable.
                val param0 = target as CategoryAction.Open
                val id = param0.id
                val name = param0.name
                val games = param0.games

                return Observable.just(CategoryAction.Load(id, name, games))
            }

            7 -> {
                val searchTerm = param as String
                val searchRowDelegate = (target as SearchRowDelegate)
                // The term is stored before it is published, so readers of searchTerm already see
                // it when SearchTermEntered arrives. A null publisher throws after the term is
                // stored but before anything is emitted.
                searchRowDelegate.searchTerm = searchTerm
                (searchRowDelegate.searchTermEnteredPublisher
                    ?: throw UninitializedPropertyAccessException("lateinit property searchTermEnteredPublisher has not been initialized")).onNext(HomeActions.SearchTermEntered(searchTerm))
            }

            8 -> {
                val refresh = param as Boolean
                val stakeAndObbeVikInteractor = (target as StakeAndObbeVikViewModel).interactor() as StakeObbeVikInteractor
                val stakeObbeVik = (target as StakeAndObbeVikViewModel).uiState.limits.value as Collection<*>?
                return if (stakeAndObbeVikInteractor.isAvailable() && (refresh || stakeObbeVik == null || stakeObbeVik.isEmpty())) {
                    // The getLimits result for the interactor's account passes through two chained
                    // f calls: first with a CasinoLobbyFactory over a LimitsResponseMapper, then
                    // with a SingleMapper over a MultiCaseLambda bound to the interactor.
                    stakeAndObbeVikInteractor.limitsService
                        .getLimits(stakeAndObbeVikInteractor.accountId)
                        .f(CasinoLobbyFactory(LimitsResponseMapper(8), 5))
                        .f(SingleMapper(MultiCaseLambda(stakeAndObbeVikInteractor, 10), 8))
                }

                else {
                    // Returned when the interactor is unavailable, or when cached limits exist and
                    // no refresh was asked for.
                    j_2.a
                }
            }

            // target must itself be a one-argument function. It receives the index wrapped in
            // SowEvent.ItemSelected, and its result is dropped.
            9 -> (target as (Any?) -> Any?).invoke(SowEvent.ItemSelected(param as Int))

            10 -> {
                // The clicked card's tag must hold a QuickStakeDataModel; its stake is forwarded,
                // and nothing happens when no listener is set.
                val selectedCard = param as View
                (target as QuickStakesView).listener?.onQuickStakeSelected((selectedCard.tag as QuickStakeDataModel).stake)
            }

            11 -> {
                val trackHomeBannerClick = (target as CasinoHomeViewModel)
                val getCurrentViewState = trackHomeBannerClick.banners

                (param as HomeEvents.BannerClick).position.R(getCurrentViewState)?.cta?.let {
                    trackHomeBannerClick.ctaHandler.handle(it)
                }
                // Returns an empty Observable whether or not a cta was handled, so the stream
                // emits nothing for the click.
                return Observable.empty<Any>()
            }

            else -> {
                val it = param as Boolean
                val leaderboardPresenter = (target as LeaderboardPresenter)
                // true always starts loading. false finishes it only once the presenter has
                // started, so a false that arrives before start is ignored.
                if (it) {
                    leaderboardPresenter.view?.onLoadingStarted()
                } else if (leaderboardPresenter.isStarted) {
                    leaderboardPresenter.view?.onLoadingFinished()
                }
            }
        }
        // Shared result for the branches that do not return earlier.
        return Unit
    }
}
