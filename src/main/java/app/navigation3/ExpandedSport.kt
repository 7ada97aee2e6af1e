/*
 * Change holding the expanded sport and the rows built for it.
 */
package app.navigation3

import app.navigationui.ListItemState

data class ExpandedSport(
    val expandedSport: String,
    val items: List<ListItemState>
) : SportsChange()
