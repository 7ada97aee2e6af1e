package itemlist

/** Receives a list's [ItemEvents]. */
fun interface ItemActionListener {
    fun onAction(event: ItemEvents)
}
