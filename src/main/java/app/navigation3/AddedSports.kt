/*
 * Change carrying the list rows built by AddSportsAction.
 */
package app.navigation3

import app.navigationui.ListItemState

data class AddedSports(
    val items: List<ListItemState>
) : SportsChange()
