package buttonrows

import rows.BaseRow

/** A button in a list: its text ([textId], a string resource) and the [message] a tap posts. */
class ButtonRow(val textId: Int, val message: Any) : BaseRow
