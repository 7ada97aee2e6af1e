/*
 * Wraps a target object and an integer case id into a one-argument function, so one class can
 * serve as many different callbacks. Each call casts target and the argument to the types its case
 * expects. The cases log errors and update state, check a dial-code prefix, copy content and log a
 * subscription. Two cases build Rx streams for casino suppliers and search results and return them
 * without subscribing. Any id other than 0 to 6 falls to the last branch, which resets the flags
 * of a NetDepositState.
 */
package app.handlers

import app.adapters.CallbackAdapter
import app.callbacks2.ActionDispatcher
import app.casino.lobby.DelegatingHandler
import app.casino.lobby.MultiFunctionMapper
import app.dispatch.DispatchMapper
import app.di.services.SearchCombiner
import app.push.AirshipStartupCallback
import app.ui.binding2.CallbackDispatcher
import com.evdavio.bettingapp.presentation.presenters.MainActivityPresenter
import com.evdavio.bettingapp.presentation.views.activities.main.MainView
import com.evdavio.core.api.models.NetworkConnectionException
import com.evdavio.feature.auth.ui.viewmodels.AuthenticationViewModel
import com.evdavio.feature.casino.domain.models.GetGamesInput
import com.evdavio.feature.casino.domain.models.GetSuppliersUseCaseInput
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeViewModel
import com.evdavio.feature.casino.ui.mvi.home.HomeResult
import com.evdavio.feature.casino.ui.mvi.search.SearchResult
import com.evdavio.feature.casino.ui.mvi.search.SearchViewModel
import com.evdavio.feature.sow.ui.AdditionalItems
import com.evdavio.feature.sow.ui.SowBody
import com.evdavio.pgate.data.services.PushGatewayHistoryService
import com.lamudi.phonefield.Country
import app.profitandloss.NetDepositState
import mapping.ResultMapper
import authstate.RegistrationState
import authstate.RegistrationStep
import timber.log.Timber
import debug.DebugLogger

// Several callbacks share this class; caseId selects the body that runs against target.
class DispatchFunction(val target: Any, val caseId: Int) : Function1<Any?, Any?> {
    /**
     * The argument is cast separately in each case, so passing the wrong type for the chosen
     * caseId throws ClassCastException at call time; branches with no result return Unit so every
     * branch fits Any?.
     */
    override fun invoke(Country: Any?): Any? {
        return when (caseId) {
            0 -> {
                // Case 0 logs the possibly-null network error, then moves registration into the
                // SIGN_UP_ERROR step.
                Timber.e(Country as NetworkConnectionException?); (target as AuthenticationViewModel).registrationState.value = RegistrationState(RegistrationStep.SIGN_UP_ERROR)
                Unit
            }
            // Case 1 returns a Boolean that is true when the target text begins with the country's
            // dial code as text, compared case-sensitively because ignoreCase is false; text
            // 447700 with dial code 44 gives true.
            1 -> (target as CharSequence).startsWith(
                (Country as Country).dialCode.toString(), false
            )
            // Case 2 records a main-screen network error in the debug log and in Timber, logs it
            // again under its own message when it is non-null, then asks the view to show a
            // network error notice.
            2 -> {
                val error = Country as NetworkConnectionException?
                DebugLogger.log("topnavigation NetworkError", Exception(error?.message))
                val presenter = target as MainActivityPresenter
                Timber.e(error)
                if (error != null) {
                    DebugLogger.log(error.message ?: "", error)
                }
                (presenter.view as MainView?)?.showNetworkErrorNotification()
                Unit
            }
            // Case 3 returns a new SowContent built from the argument with only additionalItems
            // replaced by target.
            3 -> (Country as SowBody.SowContent).copy(additionalItems = (target as AdditionalItems))
            // Case 4 passes the target string and the new Disposable to logSubscribed and returns
            // whatever that call returns.
            4 -> PushGatewayHistoryService.logSubscribed((target as String), (Country as io.reactivex.disposables.Disposable))
            // Case 5 builds the supplier stream for the view model's lobby: results are mapped and
            // cast to SuppliersLoaded, and errors become a fallback value instead of ending the
            // stream.
            5 -> {
                val viewModel = target as CasinoHomeViewModel
                val suppliers = viewModel.getSuppliersUseCase(GetSuppliersUseCaseInput(viewModel.lobbyParams.lobbyId))
                    .map(MapFunction(ResultMapper(3), 10))
                    .cast(HomeResult.SuppliersLoaded::class.java)
                    .onErrorReturn(DelegatingHandler(MultiFunctionMapper(6), 12))
                val schedulers = viewModel.schedulers
                // Work is moved to the io scheduler and results to the UI scheduler; the stream is
                // returned, not subscribed, so the caller must subscribe.
                suppliers.subscribeOn(schedulers.io()).observeOn(schedulers.ui())
            }
            // Case 6 searches only when the current search state has a positive totalCount;
            // otherwise it returns an empty Observable that completes without emitting.
            6 -> {
                val viewModel = target as SearchViewModel
                val searchState = viewModel.searchState
                val totalCount = searchState.totalCount
                if (totalCount > 0) {
                    // The query, count and filters are read from the search state as it stands at
                    // this call.
                    val input = GetGamesInput(searchState.query, totalCount, viewModel.searchState.filters)
                    // zip waits for both the games and the filters results and combines them
                    // through SearchCombiner; if either fails, the error passes down to
                    // onErrorReturn and becomes the ErrorFallback value.
                    val results = io.reactivex.Single.zip(
                        viewModel.gamesUseCase.execute(input),
                        viewModel.filtersUseCase.execute(),
                        SearchCombiner(viewModel, 10)
                    ).j()
                        .map(DispatchMapper(CallbackDispatcher(viewModel, 10), 9))
                        .map(CallbackAdapter(ActionDispatcher(viewModel, 8), 8))
                        .cast(SearchResult.Results::class.java)
                        .onErrorReturn(AirshipStartupCallback(SearchViewModel.ErrorFallback, 10))
                    val schedulers = viewModel.schedulerProvider
                    // startWith makes Loading the first emission, before any search result
                    // arrives.
                    results.subscribeOn(schedulers.ioScheduler()).observeOn(schedulers.mainScheduler())
                        .startWith(SearchResult.Results.Loading)
                } else {
                    io.reactivex.Observable.empty<Any>()
                }
            }
            else -> {
                // Any other caseId runs this branch, which marks the net deposit state as loading
                // and clears its error flag.
                val state = target as NetDepositState
                state.isLoading.value = true
                state.isError.value = false
                Unit
            }
        }
    }
}
