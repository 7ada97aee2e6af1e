package calrinex

import rows.BaseRow

/**
 * The race finder's won-today row: the state of each of its eight toggles, and whether the toggle has any runner
 * to pick. The toggles' click listeners (one in Java) write the state back as fields.
 */
class PellaDexRowItem(
    @JvmField var firstSelected: Boolean = false,
    @JvmField var secondSelected: Boolean = false,
    @JvmField var thirdSelected: Boolean = false,
    @JvmField var fourthSelected: Boolean = false,
    @JvmField var fifthSelected: Boolean = false,
    @JvmField var courseSelected: Boolean = false,
    @JvmField var distanceSelected: Boolean = false,
    @JvmField var horsesSelected: Boolean = false,
    val firstAvailable: Boolean = true,
    val secondAvailable: Boolean = true,
    val thirdAvailable: Boolean = true,
    val fourthAvailable: Boolean = true,
    val fifthAvailable: Boolean = true,
    val courseAvailable: Boolean = true,
    val distanceAvailable: Boolean = true,
    val horsesAvailable: Boolean = true,
) : BaseRow
