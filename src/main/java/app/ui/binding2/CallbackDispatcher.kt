/*
 * Routes callbacks from many screens through one Function1 type, where each instance pairs a
 * receiver object with a case number. invoke casts both the receiver and the argument to the types
 * its case expects, then acts on them. The receivers include fragments, presenters, view models,
 * LiveData and Rx holders. A receiver or argument of the wrong type for the chosen case fails with
 * a ClassCastException when the callback fires.
 */
package app.ui.binding2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.signup.ui.SignupAction
import com.evdavio.bettingapp.R
import com.evdavio.commons.presentation.views.dialogs.BVDialogFragment
import com.evdavio.feature.account.ui.presentation.presenters.occupation.KYCOccupationsListPresenter
import com.evdavio.feature.account.ui.presentation.views.fragments.address.KYCUpdateAddressFragment
import com.evdavio.feature.cashier.ui.activities.CashierActivity
import com.evdavio.feature.casino.domain.models.SoughtGames
import com.evdavio.feature.casino.domain.models.UpdateDataFromRemoteInput
import com.evdavio.feature.casino.ui.helpers.CasinoUrlHelper
import com.evdavio.feature.casino.ui.mvi.category.CasinoCategoryActionProcessorHolder
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeViewModel
import com.evdavio.feature.casino.ui.mvi.home.HomeEvents
import com.evdavio.feature.casino.ui.mvi.home.HomeResult
import com.evdavio.feature.search.domain.models.SearchType
import com.evdavio.feature.obrevo.ui.views.fragments.TimeOutFragment
import kotlinx.coroutines.launch
import period.PeriodSelectorBinding

/**
 * One callback shared by several call sites; [caseIndex] selects which handler runs on [target].
 */
class CallbackDispatcher(
    private val target: Any?,
    private val caseIndex: Int
) : Function1<Any?, Any?> {

    /**
     * Cases 4, 5, 9 and 10 return a game launch request, the address handler's result, an
     * Observable or the search state. Every other case returns Unit.
     */
    override operator fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // The argument must be Unit, and the event only triggers a back press on the
                // fragment's activity.
                p1 as Unit
                (target as TimeOutFragment).requireActivity().onBackPressed()
                Unit
            }
            1 -> {
                val query = p1 as String
                target as KYCOccupationsListPresenter
                // A search runs for an empty query or one of two or more characters, so a
                // one-character query such as "a" is ignored.
                if (query.isEmpty() || query.length >= 2) {
                    target.occupationsView?.showProgress()
                    target.isLoading = true
                    // Paging state is reset before launching, so the task starts from page 0 with
                    // the last-page flag cleared.
                    target.page = 0
                    target.isLastPage = false
                    target.searchQuery = query
                    coroutine.ScopeProvider.scopeOf(target).launch(
                        block = occupations.OccupationsSearchTask(target, true, null)
                    )
                }
                Unit
            }
            2 -> {
                logging.LogSink.log("sendBetToJalvedor")
                Unit
            }
            3 -> {
                val checkedId = p1 as Int
                val radioGroup = (target as period.PeriodSelectorBinding).rdlPeriod
                viewutils.RadioGroupListenerHelper.select(radioGroup, checkedId, false)
                Unit
            }
            4 -> {
                val url = p1 as String
                target as CasinoUrlHelper
                val view = target.view
                // The last path segment must be numeric: for ".../42" the id is 42, and anything
                // non-numeric makes toLong throw NumberFormatException.
                val gameId = CasinoUrlHelper.lastPathSegment(url).toLong()
                val token = target.token
                gamelaunch.GameLaunchRequest(view, token, gameId)
            }
            5 -> {
                target as KYCUpdateAddressFragment
                KYCUpdateAddressFragment.handleResult(target, p1 as Boolean?)
            }
            6 -> {
                // Null values are dropped, and postValue lets this run off the main thread.
                if (p1 != null) {
                    @Suppress("UNCHECKED_CAST")
                    target as MutableLiveData<Any?>
                    target.postValue(p1)
                }
                Unit
            }
            7 -> {
                target as CasinoCategoryActionProcessorHolder
                val disposable = p1 as io.reactivex.disposables.Disposable
                target.disposables.add(disposable)
                Unit
            }
            8 -> {
                val sourceState = p1 as app.signup.ui.SignUpOption
                // Only the option's code is forwarded to the receiving function, wrapped as
                // OptionSelected.
                val state = SignupAction.OptionSelected(sourceState.code)
                @Suppress("UNCHECKED_CAST")
                (target as Function1<SignupAction, *>).invoke(state)
                Unit
            }
            9 -> {
                p1 as HomeEvents.RefreshCategories
                target as CasinoHomeViewModel
                // With the flag on, categories reload from remote for the current lobby; otherwise
                // an empty Completable completes at once.
                val featureFlag: io.reactivex.Completable = if (target.featureFlags.isEnabled("AD_8915_CASINO_CATEGORIES_REQUEST")) {
                    // A missing lobbyParams throws here, synchronously, so the onErrorReturn below
                    // never sees this error.
                    val lobbyParams = target.lobbyParams
                        ?: throw UninitializedPropertyAccessException("lateinit property lobbyParams has not been initialized")
                    val input = UpdateDataFromRemoteInput(lobbyParams.lobbyId)
                    target.updateDataFromRemote.invoke(input)
                } else {
                    io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE
                }
                // A Completable emits no items, so the cast below only changes the stream's type,
                // and subscribers see either completion or the fallback result.
                val observable = if (featureFlag is io.reactivex.internal.fuseable.FuseToObservable<*>) {
                    featureFlag.fuseToObservable()
                } else {
                    io.reactivex.internal.operators.completable.CompletableToObservable<Any>(featureFlag)
                }
                // Errors are replaced by a fallback CategoriesRefreshed result instead of ending
                // the stream, and both subscription and delivery use the io scheduler.
                observable.cast(HomeResult.CategoriesRefreshed::class.java)
                    .onErrorReturn(app.adapters.RxFunctionAdapter(CasinoHomeViewModel.FallbackResult, 11) as io.reactivex.functions.Function<Throwable, HomeResult.CategoriesRefreshed>)
                    .subscribeOn(target.schedulers.io())
                    .observeOn(target.schedulers.io())
            }
            10 -> {
                val soughtGames = p1 as SoughtGames
                target as com.evdavio.feature.casino.ui.mvi.search.CasinoSearchProcessor
                val state = target.searchState
                val mappedGames = mappers.GameItemMapper.map(soughtGames.games)
                // Games accumulate across pages in the same state object, which is returned after
                // being changed.
                state.games.addAll(mappedGames)
                val pageNum = soughtGames.nextPageNumber
                // A nextPageNumber of 3 gives 3, and null gives -1.
                state.nextPage = pageNum?.toInt() ?: -1
                state.totalCount = soughtGames.totalCount
                state
            }
            11 -> {
                val errorMessage = p1 as String
                // Shows an info dialog with the error text and an OK label from resources, tagged
                // "dialog".
                BVDialogFragment.createDialog(
                    BVDialogFragment.DialogData(
                        message = errorMessage,
                        dialogType = BVDialogFragment.DialogType.INFO,
                        primaryButton = (target as CashierActivity).getString(R.string.cashier_error_dialog_ok)
                    )
                ).show((target as CashierActivity).supportFragmentManager, "dialog")
                Unit
            }
            12 -> {
                val query = p1 as String?
                target as sportssearch.SportsSearchFragment
                // A null query does nothing.
                if (query != null) {
                    val mode = target.viewModel
                    val cleanedQuery = query.trim().toString()

                    // A trimmed query under three characters, such as " ab " trimmed to "ab",
                    // clears the results, resets the search and page, and hides both result views.
                    if (cleanedQuery.length < 3) {
                        mode.searchResults.setValue(emptyList())
                        mode.resetSearch()
                        mode.showResults.postValue(false)
                        mode.showNoResults.postValue(false)
                        mode.currentPage = 0
                    } else {
                        // The untrimmed query is logged, while the trimmed one is searched.
                        tracking.DebugLogger.log(SearchType.VELDERIO.toString(), query)
                        mode.isSearching.setValue(true)
                        mode.viewModelScope.launch(
                            block = searchtasks.SportsSearchTask(mode, cleanedQuery, null)
                        )
                    }
                }
                Unit
            }
            else -> {
                // Any caseIndex outside 0 to 12, negatives included, lands here and sets the
                // selected filter.
                val filter = p1 as filters.FilterOption
                (target as filters.FilterViewModel).selectedFilter.setValue(filter)
                Unit
            }
        }
    }
}
