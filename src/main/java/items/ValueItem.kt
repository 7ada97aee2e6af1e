package items

import types.ValueType

/** One value of an odds row, [value] being a String or a Float as [type] says, with the group positions it belongs to. */
data class ValueItem(
    val type: ValueType,
    val value: Any,
    val groupPositions: List<Int>,
)
