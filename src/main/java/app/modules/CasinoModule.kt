/*
 * Turns the casino screens' dependencies into their action processor holders: each provide method
 * passes its scheduler, account, bus, push socket and casino use cases straight to the holder's
 * constructor, in the order that constructor takes them. The module keeps no state and checks none
 * of its inputs, and each call returns a new holder, so its callers decide whether one is shared
 * between screens.
 */
package app.modules

import app.casino.lobby.GetComponentsUseCase
import app.casino.lobby.SwitchFavouriteGameUseCase
import app.schedulers.SchedulerProvider
import com.evdavio.commons.domain.state.AppState
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus
import com.evdavio.feature.casino.ui.mvi.category.CasinoCategoryActionProcessorHolder
import com.evdavio.feature.casino.domain.models.GetGamesInput
import com.evdavio.feature.casino.ui.mvi.search.CasinoSearchActionProcessorHolder
import com.evdavio.feature.flags.FeatureFlag
import app.di.services.CasinoRepositories
import io.reactivex.Single

/** Builds the casino screens' parts for the casino factories. */
open class CasinoModule {

    /**
     * Each call returns a new category processor holder, with the components use case and the
     * favourite-switching use case passed last, after the shared scheduler, account, bus and
     * socket.
     */
    fun provideCasinoCategoryActionProcessorHolder(
        schedulerProvider: SchedulerProvider,
        accountManager: AccountManagerProxy,
        bus: Bus,
        webSocketService: WebSocketService,
        getComponentsUseCase: GetComponentsUseCase,
        appState: AppState,
        switchFavouriteGameUseCase: SwitchFavouriteGameUseCase,
    ): CasinoCategoryActionProcessorHolder = CasinoCategoryActionProcessorHolder(
        schedulerProvider, accountManager, bus, webSocketService, getComponentsUseCase, appState, switchFavouriteGameUseCase,
    )

    /** The casino search screen's processors (CasinoFactory hands them to its view model); [getGames] runs a search. */
    fun provideCasinoSearchViewModel(
        schedulerProvider: SchedulerProvider,
        accountManager: AccountManagerProxy,
        bus: Bus,
        webSocketService: WebSocketService,
        getGames: (GetGamesInput) -> Single<*>,
        repository: CasinoRepositories,
        switchFavouriteGameUseCase: SwitchFavouriteGameUseCase,
        featureFlag: FeatureFlag,
    ): CasinoSearchActionProcessorHolder = CasinoSearchActionProcessorHolder(
        schedulerProvider, accountManager, bus, webSocketService, getGames, repository, switchFavouriteGameUseCase, featureFlag,
    )
}
