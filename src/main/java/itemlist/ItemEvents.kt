package itemlist

/** What a list reports to its [ItemActionListener]. */
sealed class ItemEvents {
    /** The entry holding [value] was tapped. */
    data class ItemClicked(val value: String) : ItemEvents()
}
