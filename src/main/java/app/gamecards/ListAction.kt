/*
 * Actions a game list can emit: opening filters, tag, game or favourite taps, and loading more
 * items.
 */
package app.gamecards

import games.CasinoGame

sealed class ListAction {
    data object OnOpenFilters : ListAction()
    data class OnTagClick(val tag: CasinoGame) : ListAction()
    data class OnGameClick(val id: Long) : ListAction()
    data class OnFavClick(val id: Long, val isFavourite: Boolean) : ListAction()
    data object OnLoadMoreItems : ListAction()
}
