package worldcupmodel

/** A row of the World Cup ranking: its [rank], whether it is the user's own ([highlighted]), and whether its details
 *  show; [onExpandToggled] gets the new state and the row's position. */
class WorldCupRankItem(
    val rank: Int,
    val highlighted: Boolean,
    var expanded: Boolean = false,
    val onExpandToggled: (Boolean, Int) -> Unit,
)
