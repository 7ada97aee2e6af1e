package input

/** A click action handed to a view's click listener. */
fun interface PointerInputBlock {
    fun onClick()
}
