/*
 * Runs one of several callbacks, chosen by the integer kind fixed at construction. Each branch of
 * invoke casts target and input to the types that branch expects, then updates UI state, forwards
 * an event, builds a value or checks a response. Branches that only act return Unit; others return
 * an Observable, a built object, the response or null, so the caller must know which kind it
 * created to read the result. A target or input of the wrong type fails at the cast with
 * ClassCastException.
 */
package app.callbacks2

import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.lifecycle.viewModelScope
import app.actions.PresenterTerminateAction
import jalvedor.action.ErrorDetailsAction
import app.casino.CasinoLink
import app.filters.FilterResultsUiEvent
import app.gamelaunch.Destination
import app.gamelaunch.LaunchContext
import app.gamelaunch.LaunchTag
import com.evdavio.feature.obbevik.ui.databinding.FragmentObbeVikBinding
import app.mappers.ResultMapper
import app.navigation.NavigateTo
import app.origin.LaunchSource
import app.profitandloss.ProfitAndLossViewModel
import app.adapters.RxFunctionAdapter
import searchresults.SearchResultState
import app.tags.CasinoTag
import app.util.BackStackUtils
import com.evdavio.apiclient.data.models.sports.VirtualSportsItemModel
import com.evdavio.apiclient.data.models.sports.VirtualSportsListModel
import com.evdavio.core.api.models.BvApiException
import com.evdavio.feature.account.ui.presentation.views.fragments.address.KYCUpdateAddressFragment
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import com.evdavio.feature.cashier.ui.activities.CashierActivity
import com.evdavio.feature.casino.ui.FilterResultsViewModel
import com.evdavio.feature.casino.ui.FilterSheet
import com.evdavio.feature.casino.ui.helpers.CasinoUrlHelper
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeViewModel
import com.evdavio.feature.casino.ui.mvi.home.HomeEvents
import com.evdavio.feature.casino.ui.mvi.search.CasinoSearchState
import com.evdavio.feature.casino.ui.mvi.search.CasinoSearchViewModel
import com.evdavio.feature.casino.ui.views.fragments.FilterResultsFragment
import com.evdavio.feature.sow.ui.SowPageUiState
import com.evdavio.feature.sow.ui.SowBody.SowContent
import io.intercom.android.sdk.blocks.messengercard.CardWebView
import io.intercom.android.sdk.m5.data.IntercomEvent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.Response

/** Runs one of several callbacks on [target], selected by [kind]. */
class ActionDispatcher(val target: Any?, val kind: Int) : (Any?) -> Any? {
    /**
     * The when lists kinds 0 to 13; every other value, including negatives, reaches the else
     * branch and is handled as a graphics-layer scale update rather than rejected.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            // Wraps the string input in GPayEvent.AmountChanged and hands it to the target
            // callback; a null or non-String input fails the cast before the callback runs.
            0 -> {
                (target as (Any?) -> Unit).invoke(GPayEvent.AmountChanged(input as String))
                return Unit
            }
            // Writes the string input into the binding's llAmount view.
            1 -> {
                (target as FragmentObbeVikBinding).llAmount.setText(input as String)
                return Unit
            }
            // The input is ignored and the zero-argument target is run.
            2 -> {
                (target as () -> Unit).invoke()
                return Unit
            }
            // Returns an Observable that emits the single ErrorDetailsAction mapped through
            // RxFunctionAdapter, and runs the presenter's terminate action on completion or error;
            // nothing runs until the caller subscribes.
            3 -> {
                return io.reactivex.Observable.just(input as ErrorDetailsAction)
                    .map(RxFunctionAdapter(ResultMapper(1), 3))
                    .doOnTerminate(PresenterTerminateAction(target as JalvedorPresenter))
            }
            // Builds a CasinoLink from the helper's view and the value
            // CasinoUrlHelper.lastPathSegment returns for the input string.
            4 -> {
                return CasinoLink((target as CasinoUrlHelper).view, CasinoUrlHelper.lastPathSegment(input as String))
            }
            // The position is cast as a nullable Int, so a null input is passed on to
            // onPositionSelected instead of failing the cast.
            5 -> {
                return KYCUpdateAddressFragment.onPositionSelected(target as KYCUpdateAddressFragment, input as Int?)
            }
            // Returns a copy of the SowContent whose kind is replaced by the target state.
            6 -> {
                return (input as SowContent).copy(kind = target as SowPageUiState)
            }
            // Sends the click's id, name, category, position and source to the view model's
            // tracker, then returns an empty Observable so the stream completes without emitting.
            7 -> {
                val event = input as HomeEvents.GameClicked
                (target as CasinoHomeViewModel).tracker.trackGameClick(event.id, event.name, event.category, event.position, event.source)
                return io.reactivex.Observable.empty<Any>()
            }
            8 -> {
                val state = input as SearchResultState
                val vm = target as CasinoSearchViewModel
                // Results are stored first and searchState is read back afterwards, so the list
                // reflects searchState rather than the incoming state.
                vm.update(state.results)
                // The list is sized to the searchState result count, and each result is converted
                // with toItem in its original order.
                val items = ArrayList<com.evdavio.feature.casino.ui.mvi.search.SearchResultItem>(vm.searchState.results.size)
                for (item in vm.searchState.results) {
                    items.add(item.toItem())
                }
                // The last flag is true only while nextPage exceeds zero.
                return CasinoSearchState.Content.Loaded(items, vm.searchState.query, vm.searchState.totalCount, vm.searchState.nextPage > 0)
            }
            // Forwards the view and the Intercom event to CardWebView.a and returns its result.
            9 -> {
                return CardWebView.a(target as CardWebView, input as IntercomEvent)
            }
            // The response is returned only when the body has at least one sport, no sport has a
            // zero start time and events is non-empty. Every other non-null body throws
            // BvApiException with the HTTP status code. Example: sports with valid times but an
            // empty events list throws.
            10 -> {
                val response = input as Response<*>
                // Retrofit gives a null body for unsuccessful responses, and a null body returns
                // null here rather than throwing.
                val vs = response.body() as VirtualSportsListModel?
                if (vs != null) {
                    if (!vs.sports.isEmpty()) {
                        // A sport without a start time marks the response as invalid
                        var zeroStart: VirtualSportsItemModel? = null
                        for (item in vs.sports) {
                            // The scan stops at the first zero start time, since one match is
                            // enough to reject the response.
                            if (item.eventStartTime.time == 0L) {
                                zeroStart = item
                                break
                            }
                        }
                        if (zeroStart == null && !vs.events.isEmpty()) {
                            return response
                        }
                    }
                    // Reached when sports is empty, a zero start time was found, or events is
                    // empty.
                    throw BvApiException(response.code())
                }
                return null
            }
            // While the router's back stack is not at its root, its last entry is dropped and the
            // fragment back stack is popped, so both shrink by one. At the root, the press is
            // passed on to the activity's dispatcher. With no router, the press is consumed and
            // nothing else happens.
            11 -> {
                val cb = input as OnBackPressedCallback
                val activity = target as CashierActivity
                val router = activity.router
                if (router != null) {
                    val backStack = router.backStack
                    if (!BackStackUtils.isAtRoot(backStack)) {
                        // The isEmpty check guards removeLast, which throws on an empty list.
                        if (!backStack.isEmpty()) {
                            backStack.removeLast()
                        }
                        activity.supportFragmentManager.popBackStack()
                    } else {
                        // The callback must be removed first; otherwise onBackPressed would route
                        // the press back to this same callback.
                        cb.remove()
                        activity.onBackPressedDispatcher.onBackPressed()
                    }
                }
                return Unit
            }
            // The input is ignored; this kind only sets the profit and loss loading flag to true.
            12 -> {
                (target as ProfitAndLossViewModel).isLoading.value = true
                return Unit
            }
            // Events that match none of the five cases below do nothing and return Unit.
            13 -> {
                val event = input as FilterResultsUiEvent
                val fragment = target as FilterResultsFragment
                when (event) {
                    is FilterResultsUiEvent.FilterClicked -> {
                        // Opens the filter sheet preloaded with the currently selected tags, read
                        // from mutableState.value.
                        val mutableState = fragment.viewModel.mutableState
                        mutableState.update {
                            it.copy(filterSheet = FilterSheet.Open(mutableState.value.selectedTags))
                        }
                    }
                    is FilterResultsUiEvent.TagRemoved -> {
                        val model: FilterResultsViewModel = fragment.viewModel
                        val tag = event.tag
                        // Keeps every selected tag whose id differs from the removed tag's id, in
                        // order. Example: selected ids [3, 5, 3] with tag 3 removed leaves [5].
                        val remaining = ArrayList<CasinoTag>()
                        for (selected in model.state.value.selectedTags) {
                            if (selected.id == tag.id) {
                                continue
                            }
                            remaining.add(selected)
                        }
                        // The sheet is first set to Updated with the remaining tags. If none
                        // remain, it is then set to Closed and no reload happens. Otherwise
                        // selectedTags becomes the remaining list and results reload with flags
                        // true, false.
                        model.mutableState.update { it.copy(filterSheet = FilterSheet.Updated(remaining)) }
                        if (remaining.isEmpty()) {
                            model.mutableState.update { it.copy(filterSheet = FilterSheet.Closed) }
                        } else {
                            model.mutableState.update { it.copy(selectedTags = remaining) }
                            // loadResults reads selectedTags back from mutableState after the
                            // update, so it receives the remaining list.
                            model.loadResults(model.mutableState.value.selectedTags, true, false)
                        }
                    }
                    is FilterResultsUiEvent.GameClicked -> {
                        val model: FilterResultsViewModel = fragment.viewModel
                        val gameId = event.gameId
                        // Ignore clicks while a game launch is already in progress
                        if (!model.state.value.isLaunchingGame) {
                            // The flag is set before navigating, so a repeat click is stopped by
                            // the check above.
                            model.mutableState.update { it.copy(isLaunchingGame = true) }
                            val source = LaunchSource.BOTTOM_BAR
                            // Categories come from each tag's category id and name and are
                            // deduplicated with distinct, which depends on LaunchTag equality;
                            // tags keep one entry per selected tag. Example: two tags in category
                            // 7 give one category and two tags.
                            val categories = ArrayList<LaunchTag>(model.state.value.selectedTags.size)
                            for (selected in model.state.value.selectedTags) {
                                categories.add(LaunchTag(selected.categoryId, selected.categoryName))
                            }
                            val distinctCategories = categories.distinct()
                            val tags = ArrayList<LaunchTag>(model.state.value.selectedTags.size)
                            for (selected in model.state.value.selectedTags) {
                                tags.add(LaunchTag(selected.id, selected.name))
                            }
                            val title = model.state.value.title
                            val launchContext = LaunchContext(
                                section = "filters",
                                categories = distinctCategories,
                                tags = tags,
                                title = title
                            )
                            // With direct launch disabled in the current casino config, the game
                            // opens through the navigator as Destination.Game; otherwise
                            // gameLauncher starts it with the same launch context.
                            if (!model.configProvider.current().casino.isDirectLaunchEnabled()) {
                                val navigation = NavigateTo(Destination.Game(gameId, null, null, launchContext))
                                model.navigator.navigate(navigation)
                            } else {
                                model.gameLauncher.launch(gameId, context = launchContext)
                            }
                            model.viewModelScope.launch {
                                model.mutableState.update { it.copy(isLaunchingGame = false) }
                            }
                        }
                    }
                    is FilterResultsUiEvent.GameActionClicked -> {
                        val model: FilterResultsViewModel = fragment.viewModel
                        val gameId = event.gameId
                        val action = event.action
                        // onGameAction runs in a coroutine on viewModelScope, tied to the view
                        // model's lifetime.
                        model.viewModelScope.launch {
                            model.onGameAction(gameId, action)
                        }
                    }
                    is FilterResultsUiEvent.RetryClicked -> {
                        val model: FilterResultsViewModel = fragment.viewModel
                        // Loading is set before the reload, which keeps the current selected tags
                        // and passes false, false, unlike tag removal, which passes true.
                        model.mutableState.update { it.copy(isLoading = true) }
                        model.loadResults(model.mutableState.value.selectedTags, false, false)
                    }
                }
                return Unit
            }
            else -> {
                // Scales the layer uniformly from the State value around the centre. Example: a
                // value of 2 or 2.0 gives scaleX = scaleY = 2f. A non-Number value fails the cast.
                val dp = input as GraphicsLayerScope
                val st = target as androidx.compose.runtime.State<*>
                dp.scaleX = (st.value as Number).toFloat()
                dp.scaleY = (st.value as Number).toFloat()
                dp.transformOrigin = TransformOrigin.Center
                return Unit
            }
        }
    }
}
