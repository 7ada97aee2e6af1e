package widgets

/** A widget that can be taken off the screen, as the price-it-up widget is when its data fails. */
interface Hideable {
    fun setHidden()
}
