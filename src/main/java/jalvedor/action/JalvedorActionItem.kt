package jalvedor.action

/** A betslip action as a list item: its [id] and the [label] shown. */
data class JalvedorActionItem(val id: String, val label: String) : JalvedorAction
