package rowmodels

import rows.BaseRow

/**
 * A row with one on/off toggle: [label] is its text in both states. A tap runs [action] with the
 * holder, which hands its position to [onToggle].
 */
class ToggleRow(
    val label: String,
    val checked: Boolean,
    val onToggle: (Int) -> Unit,
    val action: ((Any) -> Unit)? = null,
) : BaseRow
