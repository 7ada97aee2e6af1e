/*
 * Dispatches one call to one of twelve bodies picked by marker; each body casts the argument and,
 * where it uses it, captured0 to the types it expects. The bodies match a country against text,
 * show PIN progress, merge casino category event streams, update or post SowBody content, remove a
 * placed bet from a list, draw content with an overlay, build a pre-auth request, load casino
 * lobby and search states, and update an adapter or label or finish an activity. Any marker
 * outside 0 to 10 falls to the activity-finishing body. If the marker and the argument or captured
 * types do not agree, the cast throws ClassCastException.
 */
package app.lambdas

import app.feature.DispatchingCallback
import adapters.MapperAdapter
import android.view.View
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.core.view.children
import androidx.recyclerview.widget.DefaultItemAnimator
import app.jalvedor.mini.JalvedorActionFunction1
import boards.BoardsPairing
import callbacks.CallbackAdapter
import com.evdavio.apiclient.data.models.account.authweb.PreAuthRequestModel
import com.evdavio.feature.auth.ui.views.fragments.pin.PinSetupFragment
import com.evdavio.feature.casino.domain.models.GetGamesInput
import com.evdavio.feature.casino.ui.mvi.category.CasinoCategoryActionProcessorHolder
import com.evdavio.feature.casino.ui.mvi.category.CasinoCategoryEvents
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeEvent
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeState
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeViewModel
import com.evdavio.feature.casino.ui.mvi.search.CasinoSearchEvent
import com.evdavio.feature.casino.ui.mvi.search.CasinoSearchState
import com.evdavio.feature.casino.ui.mvi.search.CasinoSearchViewModel
import com.evdavio.feature.location.ui.presentation.activity.LocationActivity
import com.evdavio.feature.evtavio.domain.models.cashout.RemoveBetData
import com.evdavio.feature.evtavio.ui.presentation.ui.custom.NoBetToShowView
import com.evdavio.feature.evtavio.ui.presentation.ui.placedbets.PlacedBetsFragment
import com.evdavio.feature.mytransactions.ui.presentation.fragments.NetDepositFragment
import com.evdavio.feature.obrevo.ui.viewmodels.ObreVoSowAction
import com.evdavio.feature.sow.ui.SowBody
import com.evdavio.feature.sow.ui.SowFragment
import com.lamudi.phonefield.Country
import combiners.ServicesCombiner
import app.profitandloss.Filter
import app.callbacks2.ActionLambda2
import app.ui.callbacks2.ActionDispatcher
import app.ui.callbacks2.CallbackDispatcher
import app.ui.callbacks2.EventDispatcher
import app.ui.callbacks2.ResultDispatcher
import errors.ErrorReturnAdapter
import app.casino.lobby.CallbackAdapter2
import app.casino.lobby.CasinoActionHandler
import io.reactivex.Observable
import io.reactivex.Single
import logging.AppLogger
import navigation.NavigationMapper
import placedbet.PlacedBetPanelViewModel
import processors.FlatMapAction
import searchmodels.SearchResult
import searchresults.ResultItem
import searchscreen.CasinoSearchFragment2
import session.AuthSettings
import app.registration3.SessionStore
import utils.CountryFormatter
import viewutils.ViewVisibility

// Runs one of several lambda bodies that capture a single value, chosen by marker.
@Suppress("UNCHECKED_CAST")
class CapturedLambda(val captured0: Any, val marker: Int) : Function1<Any?, Any?> {
    /**
     * Bodies that only change views return Unit. The others return the value or stream they build,
     * so the caller must know which type each marker yields.
     */
    override fun invoke(value: Any?): Any? =
        when (marker) {
            // Matching ignores case. It is true when the captured text contains the formatted
            // country, so a formatted "Spain" matches captured "spain, es".
            0 -> (value as Country)
                .let { country ->
                    (captured0 as CharSequence)
                        .contains(CountryFormatter.format(country), true)
                }
            1 -> {
                val length = (value as String).length
                val fragment = captured0 as PinSetupFragment
                // Each entered character lights one indicator. With length 3, children 0 to 2 are
                // activated and index 3 onward are deactivated, so deleting a digit dims its slot
                // again.
                fragment.binding.pinProgressGroup.children.forEachIndexed { index, child ->
                    child.isActivated = length > index
                }
                // The clear button is hidden only when the PIN string is empty.
                fragment.binding.clearButton.visibility =
                    if (length <= 0) View.GONE else View.VISIBLE
                Unit
            }
            2 -> {
                // The shared upstream is subscribed to in three branches. ComponentsLoaded and
                // SwitchFavourite events each pass through their own holder transformer, a third
                // branch filters and flat-maps, and all three outputs are merged into one stream.
                val shared = value as Observable<Any>
                val holder = captured0 as CasinoCategoryActionProcessorHolder
                Observable.mergeArray(
                    shared
                        .ofType(CasinoCategoryEvents.ComponentsLoaded::class.java)
                        .compose(holder.componentsAction),
                    shared
                        .ofType(CasinoCategoryEvents.SwitchFavourite::class.java)
                        .compose(holder.switchFavouriteAction),
                ).mergeWith(
                    shared
                        .filter(BoardsPairing(CasinoActionHandler(3), 4))
                        .flatMap(CallbackAdapter(FlatMapAction(1), 4)),
                )
            }
            3 -> {
                var content = value as SowBody.Content
                val sowFragment = captured0 as SowFragment
                val params = sowFragment.params
                val postData = ActionLambda2(sowFragment, 14)
                // A null answer value counts as false.
                val answerValue = content.question.answer.value == true
                val sowUseCaseParams = params.sowUseCaseParams
                // The checks run in this order. An unfilled question is updated first. A filled
                // question with a true answer but invalid detail is updated next. Anything else is
                // posted through postData and returned unchanged.
                if (!sowUseCaseParams.isFilled(content.question)) {
                    content = params.update(content, ObreVoSowAction(1, content, params))
                } else if (answerValue and !sowUseCaseParams.isValid(content.detail)) {
                    content = params.update(content, JalvedorActionFunction1(1, content, params))
                } else {
                    postData.invoke(content)
                }
                // Returns the updated content when an update ran, otherwise the original content.
                content
            }
            4 -> {
                val data = value as RemoveBetData
                val fragment = captured0 as PlacedBetsFragment
                // A new DefaultItemAnimator is set before the list changes, so the removal below
                // goes through it.
                fragment.binding.recyclerView.itemAnimator = DefaultItemAnimator()
                val placedBetsAdapter = fragment.placedBetsAdapter()
                val betId = data.betId
                AppLogger.d("Remove placed bet : id : $betId")
                val items = placedBetsAdapter.items
                // An empty list is left alone. Otherwise every PlacedBetPanelViewModel whose bet
                // id equals betId is dropped, and items of any other kind are kept.
                if (items.isNotEmpty()) {
                    placedBetsAdapter.updateItems(
                        items.filterNot { item ->
                            item is PlacedBetPanelViewModel && item.bet.id == betId
                        },
                    )
                }
                val noBetToShowView = fragment.binding.noBetToShowView
                // The empty state follows the flag in data, not whether the list actually became
                // empty. When the flag is false the view is hidden.
                if (data.shouldShowEmptyBetState) {
                    noBetToShowView.setState(
                        fragment.evtaVioState(),
                        NoBetToShowView.State.Empty,
                        null,
                    )
                } else {
                    ViewVisibility.hide(noBetToShowView)
                }
                Unit
            }
            5 -> {
                val drawContent = value as ContentDrawScope
                // The underlying content is drawn first, so the captured block draws on top of it.
                drawContent.drawContent()
                (captured0 as (ContentDrawScope) -> Unit).invoke(drawContent)
                Unit
            }
            6 -> {
                val input = value as String
                // Pairs the input string with the preference stored for SIGN_UP, read from the
                // session store.
                PreAuthRequestModel(
                    input,
                    (captured0 as SessionStore).preferences.get(AuthSettings.RegistrationMode.SIGN_UP),
                )
            }
            7 -> {
                // The event is only type-checked. The load always uses the view model's current
                // lobbyId and lobbyType.
                value as CasinoHomeEvent
                val viewModel = captured0 as CasinoHomeViewModel
                val lobbyParams = viewModel.lobbyParams
                // Loading is emitted first, then the mapped results. ErrorMapper turns an error
                // into a state instead of ending the stream. Work runs on io and results arrive on
                // ui.
                viewModel.lobbyCategoriesLoader(lobbyParams.lobbyId, lobbyParams.lobbyType)
                    .flatMapObservable(MapperAdapter(ActionDispatcher(viewModel, 14), 7))
                    .map(CallbackAdapter2(CallbackDispatcher(viewModel, 8), 5))
                    .onErrorReturn(ErrorReturnAdapter(CasinoHomeViewModel.ErrorMapper, 10))
                    .subscribeOn(viewModel.schedulers.io())
                    .observeOn(viewModel.schedulers.ui())
                    .startWith(CasinoHomeState.LobbyResult.Loading)
            }
            8 -> {
                val event = value as CasinoSearchEvent
                val query = event as? CasinoSearchEvent.Query
                val viewModel = captured0 as CasinoSearchViewModel
                // Only Query events overwrite the stored filter. Any other event reruns the search
                // with the last query and categories.
                if (query != null) {
                    viewModel.searchFilter.query = query.query
                    viewModel.searchFilter.categories = query.categories
                }
                val filter = viewModel.searchFilter
                // Games and favourites are zipped, so a result appears only when both succeed, and
                // a failure in either goes to onErrorReturn.
                Single.zip(
                    viewModel.getGames.execute(GetGamesInput(filter.query, filter.categories)),
                    viewModel.favouritesRepository.fetch(),
                    ServicesCombiner(viewModel, 10),
                )
                    .toObservable()
                    .map(DispatchingCallback(EventDispatcher(viewModel, 11), 6))
                    .map(NavigationMapper(ResultDispatcher(viewModel, 13), 8))
                    .cast(CasinoSearchState.CasinoSearchResult::class.java)
                    .onErrorReturn(CallbackAdapter(CasinoSearchViewModel.ErrorMapper, 9))
                    .subscribeOn(viewModel.schedulers.io())
                    .observeOn(viewModel.schedulers.main())
                    .startWith(CasinoSearchState.CasinoSearchResult.Loading)
            }
            9 -> {
                val models = value as List<SearchResult>?
                val resultsAdapter = (captured0 as CasinoSearchFragment2).resultsAdapter
                // A null list throws NullPointerException. Each SearchResult is wrapped one-to-one
                // in a ResultItem.
                resultsAdapter.updateItems(models!!.map { model -> ResultItem(model) })
                Unit
            }
            10 -> {
                // Shows the filter's label in the section text.
                val filterModel = value as Filter
                (captured0 as NetDepositFragment).binding.labelSection.text.setText(filterModel.label)
                Unit
            }
            else -> {
                // The Unit argument is only type-checked before the captured activity is finished.
                value as Unit
                (captured0 as LocationActivity).finish()
                Unit
            }
        }
}
