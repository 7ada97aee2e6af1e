package release

/** Lets go of a held handle: closes it, when there is one. */
object Releaser {
    @JvmStatic
    fun release(handle: AutoCloseable?) {
        handle?.close()
    }
}
