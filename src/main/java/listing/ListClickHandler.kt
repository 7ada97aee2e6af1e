package listing

/** Hands the items of a tapped list entry to [onItems]. */
class ListClickHandler(private val onItems: (ArrayList<*>) -> Unit) {
    companion object {
        @JvmStatic
        fun onItemsClicked(handler: ListClickHandler, items: ArrayList<*>) = handler.onItems(items)
    }
}
