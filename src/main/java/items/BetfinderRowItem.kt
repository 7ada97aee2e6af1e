package items

import rows.BaseRow

/** A runner row of the bet finder: the selection, its event and its market. */
class BetfinderRowItem(
    val selectionId: Long,
    val eventId: Long,
    val marketId: Long,
) : BaseRow
