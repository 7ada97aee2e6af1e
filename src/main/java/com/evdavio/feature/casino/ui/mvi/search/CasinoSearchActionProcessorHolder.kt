/*
 * Turns the search screen's action stream into results. actionProcessor splits the shared actions
 * by type into the search and favourite-switch pipelines and merges their output, so actions of
 * any other type yield nothing. Searches are subscribed on io, and every result is delivered on
 * ui.
 */
package com.evdavio.feature.casino.ui.mvi.search

import app.casino.lobby.SwitchFavouriteGameUseCase
import app.di.services.CasinoRepositories
import app.schedulers.SchedulerProvider
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus
import com.evdavio.feature.casino.domain.models.GetGamesInput
import com.evdavio.feature.casino.domain.models.SoughtGames
import com.evdavio.feature.casino.ui.mvi.category.Right
import com.evdavio.feature.casino.ui.mvi.category.SwitchFavouriteAction
import com.evdavio.feature.casino.ui.mvi.category.SwitchFavouriteResult
import com.evdavio.feature.casino.ui.mvi.category.ViewModelContract
import com.evdavio.feature.flags.FeatureFlag
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single

/**
 * The casino search screen's action processors: a [SearchAction.Search] runs [getGames] (the games search use case's
 * execute) and a [SwitchFavouriteAction] the favourite switch; [actionProcessor] merges their results, delivered on
 * the main thread.
 */
class CasinoSearchActionProcessorHolder(
    val schedulerProvider: SchedulerProvider,
    val accountManager: AccountManagerProxy,
    val bus: Bus,
    val webSocketService: WebSocketService,
    val getGames: (GetGamesInput) -> Single<*>,
    val repository: CasinoRepositories,
    val switchFavouriteGameUseCase: SwitchFavouriteGameUseCase,
    val featureFlag: FeatureFlag,
) {

    /**
     * Each search starts with Loading; a failed search becomes a Failure, so one error does not end the stream.
     * Pragmatic bingo games (studio 172) are left out unless their feature switch is on.
     */
    val searchAction: (Observable<SearchAction.Search>) -> Observable<CasinoSearchResult> = { actions ->
        actions.switchMap { action ->
            getGames(GetGamesInput(action.query, action.tags))
                .map<CasinoSearchResult> { answer ->
                    val page = answer as SoughtGames
                    // The flag is read again for each answer, so a change to it applies from the
                    // next search result on.
                    val showBingo = featureFlag.isEnabled("AD_10611_SHOW_PRAGMATIC_BINGO_GAMES")
                    // A game with no studio is kept, since a null id never equals 172; with the
                    // flag on, nothing is filtered out.
                    val games = page.games.filter { showBingo || it.studio?.id != 172L }
                    // Example: the server answers 3 games with totalCount 40, all from studio 172,
                    // and the flag is off; games ends up empty, so totalCount becomes 0 instead of
                    // 40. hasMoreResults still follows only the server's nextPageNumber.
                    CasinoSearchResult.Search.Success(
                        games = games,
                        totalCount = if (games.isEmpty()) 0 else page.totalCount,
                        hasMoreResults = page.nextPageNumber != null,
                    )
                }
                .onErrorReturn { CasinoSearchResult.Search.Failure(it) }
                .toObservable()
                .subscribeOn(schedulerProvider.io())
                .startWith(CasinoSearchResult.Search.Loading)
        }
    }

    /**
     * flatMap lets every switch finish, so quick successive switches each report, in the order
     * their use case calls complete.
     */
    val switchFavouriteAction: (Observable<SwitchFavouriteAction>) -> Observable<SwitchFavouriteResult> = { actions ->
        actions.flatMap { a ->
            switchFavouriteGameUseCase.build(a.id).map {
                // Right carries the favourites after the switch, paired with the action's id; any
                // other answer becomes SwitchFavouriteFailed.
                if (it is Right) ViewModelContract.SwitchFavouriteResult(id = a.id, favouriteGames = it.value)
                else ViewModelContract.SwitchFavouriteFailed
            }
        }
    }

    /**
     * publish lets both ofType branches share one upstream subscription, so each action reaches
     * each branch once and the source is not subscribed twice.
     */
    val actionProcessor: ObservableTransformer<Any, Any> = ObservableTransformer { actions ->
        actions.publish { shared ->
            Observable.merge(
                searchAction(shared.ofType(SearchAction.Search::class.java)),
                switchFavouriteAction(shared.ofType(SwitchFavouriteAction::class.java)),
            )
        }.observeOn(schedulerProvider.ui())
    }
}
