package com.evdavio.feature.casino.ui.mvi.category

import com.evdavio.feature.casino.domain.models.Component
import com.evdavio.feature.casino.domain.models.SwitchFavouriteGameData
import items.ComponentItem

/** Load the components of a lobby category; [gameId] and [title] are handed back with the result. */
data class ComponentsAction(val category: String, val gameId: Long? = null, val title: String? = null)

/** Add a game to the favourites or take it out. */
data class SwitchFavouriteAction(val id: SwitchFavouriteGameData)

/** A game of the category was picked. */
data class GameAction(val gameId: Long)

data class GameResult(val action: GameAction)

sealed class ComponentsResult

sealed class SwitchFavouriteResult

/** What the category screen is shown after its components were asked for. */
object CasinoLobbyViewState {
    data class ComponentsResult(val components: List<Component>, val gameId: Long?, val title: String) :
        com.evdavio.feature.casino.ui.mvi.category.ComponentsResult()

    object ComponentsFailed : com.evdavio.feature.casino.ui.mvi.category.ComponentsResult()
}

/** What the category screen is shown after a favourite was switched: the switched game as the server now holds it. */
object ViewModelContract {
    data class SwitchFavouriteResult(val id: SwitchFavouriteGameData, val favouriteGames: Any?) :
        com.evdavio.feature.casino.ui.mvi.category.SwitchFavouriteResult()

    object SwitchFavouriteFailed : com.evdavio.feature.casino.ui.mvi.category.SwitchFavouriteResult()
}

/** The category screen's results of loading its components through the tickers' use case. */
object CasinoCategoryContract {
    /** The screen's opening intent; its intent stream takes only the first one (app.init.MappingFunction's variant 4). */
    object InitialIntent

    sealed class Result {
        /** The component rows and the favourite game ids. */
        data class ComponentsLoaded(val items: List<ComponentItem>, val favouriteGames: List<Long>) : Result()

        data class LoadFailed(val error: Throwable) : Result()

        object Syncing : Result()

        object SyncFinished : Result()

        object SyncFailed : Result()
    }
}

/** What the category screen asks of its view model; [ActionFunction] reloads the games on [LoadGamesAction] at each login change. */
sealed class CasinoCategoryAction {
    object LoadGamesAction : CasinoCategoryAction()

    /** Makes the game [gameId] a favourite ([favourite]) or no longer one. */
    data class SwitchFavourite(val gameId: Long, val favourite: Boolean) : CasinoCategoryAction()
}
