package holders

/** Holds one [instance] that a provider hands out as it is. */
interface InstanceHolder {
    val instance: Any?
}
