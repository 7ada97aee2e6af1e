package app.filters

import app.tags.CasinoTag

/** What the player does on the casino's filter results screen. */
sealed class FilterResultsUiEvent {
    /** Opens the filter sheet. */
    object FilterClicked : FilterResultsUiEvent()

    /** Takes [tag] out of the selection. */
    data class TagRemoved(val tag: CasinoTag) : FilterResultsUiEvent()

    data class GameClicked(val gameId: Long) : FilterResultsUiEvent()

    /** An action from a game's menu. */
    data class GameActionClicked(val gameId: Long, val action: GameAction) : FilterResultsUiEvent()

    object RetryClicked : FilterResultsUiEvent()

    /** The actions a game's menu offers: make it one of the player's favourites, or no longer one. */
    enum class GameAction { ADD_TO_FAVOURITES, REMOVE_FROM_FAVOURITES }
}
