package providers

/** Provides the one [instance] it was given. */
class InstanceProvider(private val instance: Any) {
    fun get(): Any = instance
}
