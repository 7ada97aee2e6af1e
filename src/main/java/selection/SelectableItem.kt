package selection

/** An item of a selectable list, told apart by its [key]. */
interface SelectableItem {
    val key: String
}
