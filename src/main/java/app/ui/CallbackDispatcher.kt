/*
 * Lets one function type stand in for many unrelated callbacks. Each instance pairs a captured
 * target with a kind number, and invoke casts the target and the incoming value to the types that
 * kind expects before running the matching branch. The branches update fragments and activities,
 * build RxJava streams for casino components, search actions and logout, and also provide plain
 * predicates and state copies. Instances share no state, so the only rule is to pair each kind
 * with a target of the right type; a mismatch fails with ClassCastException on the first call, not
 * at construction.
 */
package app.ui

import adapters.FunctionAdapter
import android.content.Intent
import androidx.recyclerview.widget.DefaultItemAnimator
import adapters.FunctionAdapter as FlatMapFunctionAdapter
import app.casino.lobby.GamesResponseFunction
import app.casino.lobby.GetComponentsUseCase
import adapters.FunctionAdapter as MapFunctionAdapter
import app.profitandloss.ProfitAndLossViewModel
import com.evdavio.bettingapp.R
import com.evdavio.feature.evtavio.domain.models.evtavio.PlacedBet as PlacedBetModel
import casinomapping.ComponentMapper
import com.evdavio.apiclient.data.models.casino.GetGamesFromUrlInputModel
import com.evdavio.apiclient.data.models.sports.PayloadContainerModel
import com.evdavio.apiclient.data.models.widget.FeaturedBets
import com.evdavio.feature.account.ui.presentation.activities.RegistrationAccountCreatedActivity
import com.evdavio.feature.casino.domain.models.Component
import com.evdavio.feature.casino.ui.mvi.search.SearchAction
import com.evdavio.feature.casino.ui.mvi.search.SearchActionProcessor
import com.evdavio.feature.floatingvideoplayer.ui.activities.FullScreenPlayerActivity
import com.evdavio.feature.location.ui.presentation.activity.LocationActivity
import com.evdavio.feature.evtavio.domain.models.evtavio.PlacedBet
import com.evdavio.feature.evtavio.ui.presentation.ui.placedbets.PlacedBetsFragment
import com.evdavio.feature.mytransactions.ui.presentation.activities.MyTransactionsActivity
import com.evdavio.feature.offers.ui.views.fragments.welcomeoffers.WelcomeOfferListComposeFragment
import com.evdavio.feature.sow.ui.SowSelection
import com.evdavio.feature.sow.ui.state.SowUiState
import com.evdavio.feature.velderio.domain.sportshome.SportsHomeModel
import com.evdavio.feature.velderio.ui.views.fragments.inplay.eventlevel.EventLevelFragment
import contentstate.ContentState
import fallback.ComponentFallback
import logging.Logger
import mappers.SearchActionMapper
import app.evtavio.databinding.PlacedBetsBinding
import app.adapters.CallbackAdapter as PredicateAdapter
import predicates.SearchFilterPredicate
import retrofit2.Response
import io.reactivex.Observable
import io.reactivex.Single
import app.adapters.RxFunctionAdapter
import sportshome.SportsHomeResultHandler
import stakes.PersonalStakesHandler
import switches.MultiSwitchPresenter
import transactionsbinding.TransactionsBinding
import app.logout.UserData
import viewutils.RadioGroupListenerHelper
import viewutils.ViewVisibility
import zippers.ComponentListZipper

class CallbackDispatcher(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Kinds 0 to 12 each have their own branch, and every other value, negatives included, falls
     * through to the location-settings branch; for example kind 42 behaves exactly like kind 13.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            unpackValueAt0(value)
        }
        1 -> {
            unpackValueAt1(value)
        }
        2 -> {
            unpackValueAt2(value)
        }
        3 -> {
            unpackValueAt3(value)
        }
        4 -> {
            unpackValueAt4(value)
        }
        5 -> {
            unpackValueAt5(value)
        }
        6 -> {
            unpackValueAt6(value)
        }
        7 -> {
            unpackValueAt7(value)
        }
        8 -> {
            unpackValueAt8(value)
        }
        9 -> {
            unpackValueAt9(value)
        }
        10 -> {
            unpackValueAt10(value)
        }
        11 -> {
            unpackValueAt11(value)
        }
        12 -> {
            unpackValueAt12(value)
        }
        else -> {
            unpackValueAt13(value)
        }
    }

    /**
     * The presenter flag is set in the same branch as the view so the two never disagree; ordinals
     * 2, 3 and 4 hide the overlay and every other state shows it, and a null container changes
     * only the flag.
     */
    private fun unpackValueAt0(value: Any?): Unit {
        val state = value as ContentState
        val fragment = target as EventLevelFragment
        val ordinal = state.ordinal
        if (ordinal != 2 && ordinal != 3 && ordinal != 4) {
            fragment.presenter.isOverlayHidden = false
            fragment.overlayContainer?.let { ViewVisibility.show(it) }
        } else {
            fragment.presenter.isOverlayHidden = true
            fragment.overlayContainer?.let { ViewVisibility.hide(it) }
        }
        return Unit
    }

    /**
     * The incoming value is ignored, and replace drops whatever fragment already sits in the
     * welcome offers container, so calling this twice leaves a single offers fragment.
     */
    private fun unpackValueAt1(value: Any?): Any? {
        val accountCreatedActivity = target as RegistrationAccountCreatedActivity
        val manager = accountCreatedActivity.supportFragmentManager
        val transaction = manager.beginTransaction()
        transaction.replace(R.id.welcome_offers_container, WelcomeOfferListComposeFragment.newInstance(), null)
        transaction.commit()
        return Unit
    }

    /**
     * Works as a predicate over placed bets, with the target holding the wanted id, so it is true
     * only for the bet whose id equals it.
     */
    private fun unpackValueAt2(value: Any?): Any? {
        val placedBetModel = value as PlacedBet
        val betId = target as String
        return placedBetModel.id == betId
    }

    /**
     * Builds one request for each component whose payload has a non-null, empty games list and a
     * non-empty url; a missing url counts as length zero, so no request is made for it.
     */
    private fun unpackValueAt3(value: Any?): Any? {
        val componentList = value as List<*>
        val gameRequests = ArrayList<Single<*>>()
        for (component in componentList as List<Component>) {
            val url = component.payload?.url ?: ""
            val payload = component.payload
            val getComponentsUseCase = target as GetComponentsUseCase
            if (payload != null) {
                val games = payload.games
                // Components without games but with a source url load their games from it
                if (games != null && games.isEmpty() && url.length > 0) {
                    val getGamesFromUrlInputModel = GetGamesFromUrlInputModel(url)
                    // onErrorReturn turns a failed load into the fallback component, so one bad
                    // url cannot fail the whole zip below.
                    val request = getComponentsUseCase.repository.loadGamesFromUrl(getGamesFromUrlInputModel)
                        .map(FunctionAdapter<Any>(GamesResponseFunction(0, component, url), 1))
                        .map(MapFunctionAdapter<Component>(ComponentMapper(component, 1), 0))
                        .onErrorReturn(ComponentFallback(component, 1))
                    gameRequests.add(request)
                }
            }
            val filteredPayload = component.payload
            if (filteredPayload != null) {
                // Games from studio 172 are dropped unless the feature flag is on; components that
                // just queued a url load are filtered too, while their list is still empty.
                filteredPayload.games = filteredPayload.games.filter { game ->
                    getComponentsUseCase.featureFlags.isEnabled("AD_10611_SHOW_PRAGMATIC_BINGO_GAMES") ||
                        game.studio?.id != 172L
                }
            }
        }
        // With no requests the original list is emitted unchanged; otherwise zip waits for every
        // request and ComponentListZipper combines the results with the list, e.g. three
        // components with one url load give a zip over one source.
        return if (gameRequests.isEmpty()) {
            Single.just(componentList)
        } else {
            Single.zip(gameRequests, RxFunctionAdapter(ComponentListZipper(componentList, 4), 2))
        }
    }

    /**
     * Answers are keyed by position, so answering the same position again overwrites and does not
     * grow the map; with three items, answers at 0, 1 and 1 give size 2 and submit stays disabled.
     */
    private fun unpackValueAt4(value: Any?): Unit {
        val pair = value as Pair<*, *>
        val position = (pair.first as Number).toInt()
        val answer = pair.second as Boolean
        val presenter = target as MultiSwitchPresenter
        val map = presenter.map
        map[position] = answer
        Logger.debug("answers map => ${map.keys.joinToString()}")
        presenter.iSwitchView?.setSubmitEnabled(map.size == presenter.numberOfItemsToAnswer)
        return Unit
    }

    /**
     * The value is ignored; any emission acts as a back press on the player.
     */
    private fun unpackValueAt5(value: Any?): Unit {
        (target as FullScreenPlayerActivity).onBackPressed()
        return Unit
    }

    private fun unpackValueAt6(value: Any?): Any? {
        val state = value as SowUiState
        // Only the selection changes, and the given state object itself is left as it was.
        return state.copy(selection = target as SowSelection)
    }

    /**
     * The new bet goes to the front, ahead of the bets already in the adapter, and the item
     * animator is set before submitting so the insertion animates.
     */
    private fun unpackValueAt7(value: Any?): Unit {
        val bet = value as PlacedBetModel
        val fragment = target as PlacedBetsFragment
        (fragment.binding as PlacedBetsBinding).recyclerView.itemAnimator = DefaultItemAnimator()
        val adapter = fragment.placedBetsAdapter
        val list = listOf(bet)
        adapter.submitItems(list + adapter.bets)
        // The list now holds at least one bet, so the empty state is hidden without checking the
        // size.
        ViewVisibility.hide((fragment.binding as PlacedBetsBinding).emptyStateView)
        return Unit
    }

    /**
     * Clears the application cache, event bus, local storage and session source before fetching
     * the personal stakes, then maps the stakes together with the original response.
     */
    private fun unpackValueAt8(value: Any?): Any? {
        val response = value as Response<*>
        val userData = target as UserData
        val stores = userData.sessionManager
        stores.applicationCache.clear()
        stores.rxEventBus.reset()
        val preferences = stores.localStorage
        preferences.clear()
        preferences.remove("PUSHY")
        stores.sessionSource.clear()
        // The user id is read from the account manager, not from the stores cleared above.
        val authenticateService = userData.accountManager.currentSession().user.id
        val personalStakes = userData.authApiService.getPersonalStakes(authenticateService)
        return personalStakes.map(RxFunctionAdapter(PersonalStakesHandler(2, response, userData), 8))
    }

    /**
     * Each ofType and filter subscribes to the given stream separately, so it should already be
     * shared, or upstream work runs once per subscriber.
     */
    private fun unpackValueAt9(value: Any?): Any? {
        val shared = value as Observable<SearchAction>
        val processor = target as SearchActionProcessor
        // Submit and Resubmit both go through the submit processor, so both are handled the same
        // way downstream.
        val merged = Observable.merge(
            shared.ofType(SearchAction.Submit::class.java).compose(processor.submitProcessor),
            shared.ofType(SearchAction.Resubmit::class.java).compose(processor.submitProcessor),
            shared.ofType(SearchAction.Load::class.java).compose(processor.loadProcessor),
            shared.ofType(SearchAction.Close::class.java).compose(processor.closeProcessor),
        )
        val filtered = shared.filter(PredicateAdapter(SearchFilterPredicate(5), 9))
        // Actions passing the predicate are mapped through flatMap and merged with the processor
        // outputs into one stream.
        return merged.mergeWith(filtered.flatMap(FlatMapFunctionAdapter(SearchActionMapper(10), 8)))
    }

    private fun unpackValueAt10(value: Any?): Any? {
        val position = value as Int?
        val tabSelector = ((target as MyTransactionsActivity).binding as TransactionsBinding).tabSelector
        // A null position throws here because of the non-null assertion.
        RadioGroupListenerHelper.select(tabSelector, position!!, false)
        return Unit
    }

    /**
     * Stores the model, maps outcomes in place for featured bet events and payload containers,
     * then re-renders only when a presenter is attached.
     */
    private fun unpackValueAt11(value: Any?): Any? {
        val model = value as SportsHomeModel
        val handler = target as SportsHomeResultHandler
        handler.sportsHomeModel = model
        val componentBase = model.componentBase
        val outcomeMapper = handler.outcomeMapper
        if (componentBase != null) {
            val result = componentBase.result
            if (result != null) {
                val events = result.filterIsInstance<FeaturedBets>().flatMap { it.events }
                for (event in events) {
                    for (market in event.markets) {
                        market.outcomes = market.outcomes.map { outcomeMapper.mapOutcome(it) }
                    }
                }
            }
        }
        // Reads the model back from the handler, which is the model just stored, and keeps only
        // items whose payload is a list.
        val payloadItems = handler.sportsHomeModel.componentBase?.result
            ?.filter { it.payload is List<*> }
            ?.flatMap { it.payload as List<*> }
        if (payloadItems != null) {
            for (container in payloadItems.filterIsInstance<PayloadContainerModel>()) {
                container.outcomes = container.outcomes?.map { outcomeMapper.mapOutcome(it) }
            }
        }
        val presenter = handler.presenter
        if (presenter != null && presenter.isAttached()) {
            // Rendered items are cleared first so the render starts from an empty list and does
            // not stack on old items.
            presenter.renderedItems.clear()
            presenter.render(presenter.homeState.items)
            presenter.presentPlacedInPlayBets()
            presenter.view?.hideLoading()
            presenter.view?.showContent()
            presenter.view?.hideErrorView()
        }
        return Unit
    }

    private fun unpackValueAt12(value: Any?): Any? {
        // Ignores the value and always returns the view model's events.
        return (target as ProfitAndLossViewModel).events
    }

    /**
     * Handles kind 13 and any other unmatched kind by opening the system location settings through
     * the activity's launcher.
     */
    private fun unpackValueAt13(value: Any?): Any? {
        (target as LocationActivity).locationProviderResolverLauncher
            .launch(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
        return Unit
    }


}
