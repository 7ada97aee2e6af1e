/*
 * Change emitted by CollapseSportAction, holding its sport string and item count.
 */
package app.navigation3

data class CollapsedSport(
    val collapsedSport: String,
    val itemsToRemove: Int
) : SportsChange()
