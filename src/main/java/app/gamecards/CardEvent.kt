/*
 * Events a game card reports to its host through onEvent.
 */
package app.gamecards

sealed class CardEvent {
    data class OnGameClick(val id: Long) : CardEvent()
    data class OnFavClick(val id: Long, val isFavourite: Boolean) : CardEvent()
}
