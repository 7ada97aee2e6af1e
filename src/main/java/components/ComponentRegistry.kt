package components

/**
 * The feature modules' DI components, registered once at start and looked up by type.
 */
object ComponentRegistry {

    private val components = mutableListOf<Any>()

    fun register(list: List<Any>) {
        components.addAll(list)
    }

    /** The first registered component of [type], or null when none is. */
    fun get(type: Class<*>): Any? = components.firstOrNull { type.isInstance(it) }
}
