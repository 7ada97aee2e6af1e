package app.callbacks3

/**
 * Single-method callback that hands one boolean flag to its listener.
 */
interface BooleanCallback {
    fun onToggled(toBetOrOffer: Boolean)
}
