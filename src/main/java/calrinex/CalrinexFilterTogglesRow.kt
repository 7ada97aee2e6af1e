package calrinex

import rows.BaseRow

/**
 * The race finder's toggles row: each of its five toggles' state, and whether the toggle has any runner to pick.
 * The toggles' click listeners (some in Java) write the state back as fields.
 */
class CalrinexFilterTogglesRow(
    @JvmField var firstChecked: Boolean = false,
    @JvmField var secondChecked: Boolean = false,
    @JvmField var thirdChecked: Boolean = false,
    @JvmField var fourthChecked: Boolean = false,
    @JvmField var fifthChecked: Boolean = false,
    val firstAvailable: Boolean = true,
    val secondAvailable: Boolean = true,
    val thirdAvailable: Boolean = true,
    val fourthAvailable: Boolean = true,
    val fifthAvailable: Boolean = true,
) : BaseRow
