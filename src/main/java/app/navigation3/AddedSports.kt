package app.navigation3

import app.items.SportItem

/**
 * Change carrying the items built for newly added sports.
 */
data class AddedSports(
    val items: List<SportItem>
) : SportsChange()
