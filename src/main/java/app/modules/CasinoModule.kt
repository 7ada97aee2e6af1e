package app.modules

import app.casino.lobby.GetComponentsUseCase
import app.casino.lobby.SwitchFavouriteGameUseCase
import app.schedulers.SchedulerProvider
import com.evdavio.commons.domain.state.AppState
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus
import com.evdavio.feature.casino.ui.mvi.category.CasinoCategoryActionProcessorHolder

/** Builds the casino screens' parts for the casino factories. */
open class CasinoModule {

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
}
