package rowmodels

import rows.BaseRow

/**
 * A row of two options, [homeTitle] and [awayTitle], one of them [selected]. Picking one calls
 * [onSelected] with the row's position, its [groupId] and the option's ordinal.
 */
class RadioRow(
    val groupId: Int,
    val homeTitle: String,
    val awayTitle: String,
    var selected: RadioOption,
    val onSelected: (Int, Int, Int) -> Unit,
) : BaseRow {

    enum class RadioOption { HOME, AWAY }
}
