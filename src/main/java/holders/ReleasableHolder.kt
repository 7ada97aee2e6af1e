package holders

/** Holds a [handle] to let go when its owner is done. */
interface ReleasableHolder {
    val handle: AutoCloseable?
}
