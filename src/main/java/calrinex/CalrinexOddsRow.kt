package calrinex

import rows.BaseRow

/** The race finder's odds-band row: each band's toggle state, and whether the band has any runner to pick. */
class CalrinexOddsRow(
    var shortChecked: Boolean = false,
    var mediumChecked: Boolean = false,
    var longChecked: Boolean = false,
    val shortAvailable: Boolean = true,
    val mediumAvailable: Boolean = true,
    val longAvailable: Boolean = true,
) : BaseRow
