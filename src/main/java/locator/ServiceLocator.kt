package locator

/**
 * Holds the feature components that the Application registers at start and hands each caller
 * the first one of the asked type (a component, injector or repository interface).
 */
object ServiceLocator {

    private val components = mutableListOf<Any>()

    val instance: ServiceLocator
        get() = this

    fun register(all: List<Any>) = synchronized(components) { components.addAll(all) }

    operator fun <T> get(type: Class<T>): T = synchronized(components) {
        type.cast(components.firstOrNull { type.isInstance(it) }
            ?: throw IllegalStateException("No component registered for ${type.name}"))
    }

    inline fun <reified T> get(): T = get(T::class.java)

    inline fun <reified T> component(): T = get(T::class.java)

    fun <T> getComponent(type: Class<T>): T = get(type)

    fun getForClass(type: Class<*>): Any = get(type)!!

    @JvmStatic
    fun get(locator: ServiceLocator, type: Class<*>): Any = locator.get(type)!!

    @JvmStatic
    fun getComponent(locator: ServiceLocator, type: Class<*>): Any = locator.get(type)!!

    @JvmStatic
    fun resolve(locator: ServiceLocator, type: Class<*>): Any = locator.get(type)!!
}
