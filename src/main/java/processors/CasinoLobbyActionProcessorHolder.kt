/*
 * Routes one mixed stream of a casino lobby screen's actions to three processors that subclasses
 * supply, one for each action type, and merges what they return into a single result stream
 * observed on the UI scheduler. The dependencies are abstract properties that subclasses override.
 */
package processors

import app.casino.lobby.GetComponentsUseCase
import com.evdavio.commons.domain.state.AppState
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus
import com.evdavio.feature.casino.ui.mvi.category.ComponentsAction
import com.evdavio.feature.casino.ui.mvi.category.ComponentsResult
import com.evdavio.feature.casino.ui.mvi.category.GameAction
import com.evdavio.feature.casino.ui.mvi.category.GameResult
import com.evdavio.feature.casino.ui.mvi.category.SwitchFavouriteAction
import com.evdavio.feature.casino.ui.mvi.category.SwitchFavouriteResult
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import schedulers.SchedulerProvider

/**
 * A casino lobby screen's action processors: [actionProcessor] hands each action to the processor of its kind and
 * merges their results, delivered on the main thread.
 */
abstract class CasinoLobbyActionProcessorHolder(useCase: GetComponentsUseCase) {
    /**
     * Its ui() scheduler is where actionProcessor delivers every merged result.
     */
    abstract val schedulerProvider: SchedulerProvider
    abstract val accountManager: AccountManagerProxy
    abstract val bus: Bus
    abstract val webSocketService: WebSocketService
    abstract val getComponentsUseCase: GetComponentsUseCase
    abstract val appState: AppState

    /**
     * Each processor sees only the actions of its own type; an action of any other type reaches
     * none of them and yields no result.
     */
    abstract val componentsAction: (Observable<ComponentsAction>) -> Observable<ComponentsResult>
    abstract val switchFavouriteAction: (Observable<SwitchFavouriteAction>) -> Observable<SwitchFavouriteResult>
    abstract val gameAction: (Observable<GameAction>) -> Observable<GameResult>

    /**
     * The lambda reads the abstract properties only when the transformer is applied, after a
     * subclass has set them. publish shares one subscription to the incoming actions among the
     * three filters. For example, a SwitchFavouriteAction passes only the second filter, and its
     * SwitchFavouriteResult joins the merged stream and moves to the UI thread.
     */
    val actionProcessor: ObservableTransformer<Any, Any> = ObservableTransformer { actions ->
        actions.publish { shared ->
            Observable.merge(
                componentsAction(shared.ofType(ComponentsAction::class.java)),
                switchFavouriteAction(shared.ofType(SwitchFavouriteAction::class.java)),
                gameAction(shared.ofType(GameAction::class.java)),
            )
        }.observeOn(schedulerProvider.ui())
    }
}
