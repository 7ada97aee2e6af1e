/*
 * Supplies the category screen's action processors to the shared lobby holder, injecting the lobby
 * dependencies plus a favourite-switching use case. Each processor maps an action stream to a
 * result stream: components and favourites call a use case per action, while games wrap the action
 * directly.
 */
package com.evdavio.feature.casino.ui.mvi.category

import com.evdavio.commons.domain.state.AppState
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import processors.CasinoLobbyActionProcessorHolder
import schedulers.SchedulerProvider
import app.casino.lobby.GetComponentsUseCase
import app.casino.lobby.SwitchFavouriteGameUseCase

class CasinoCategoryActionProcessorHolder @Inject constructor(
    override val schedulerProvider: SchedulerProvider,
    override val accountManager: AccountManagerProxy,
    override val bus: Bus,
    override val webSocketService: WebSocketService,
    override val getComponentsUseCase: GetComponentsUseCase,
    override val appState: AppState,
    val switchFavouriteGameUseCase: SwitchFavouriteGameUseCase
) : CasinoLobbyActionProcessorHolder(getComponentsUseCase) {

    /** The subscriptions the category screen's work holds. */
    val disposables = CompositeDisposable()

    /**
     * flatMap keeps every request running, so results for overlapping actions may arrive in any
     * order.
     */
    override val componentsAction: (Observable<ComponentsAction>) -> Observable<ComponentsResult> =
        { actions ->
            actions
                .flatMap { a ->
                    getComponentsUseCase.build(a.category)
                        .map {
                            when {
                                // Only a Right result counts as success; a null title becomes an
                                // empty string, and gameId is carried over from the action.
                                it is Right -> CasinoLobbyViewState.ComponentsResult(components = it.value, gameId = a.gameId, title = a.title ?: "")
                                else -> CasinoLobbyViewState.ComponentsFailed
                            }
                        }
                }
        }

    override val switchFavouriteAction: (Observable<SwitchFavouriteAction>) -> Observable<SwitchFavouriteResult> =
        { actions ->
            actions
                .flatMap { a ->
                    switchFavouriteGameUseCase.build(a.id)
                        .map {
                            when {
                                // Any non-Right result yields SwitchFavouriteFailed; on success
                                // the returned favourites are paired with the toggled id.
                                it is Right -> ViewModelContract.SwitchFavouriteResult(id = a.id, favouriteGames = it.value)
                                else -> ViewModelContract.SwitchFavouriteFailed
                            }
                        }
                }
        }

    /**
     * No work is done here: each action is wrapped one-to-one in a GameResult.
     */
    override val gameAction: (Observable<GameAction>) -> Observable<GameResult> =
        { actions ->
            actions
                .map { GameResult(it) }
        }
}
