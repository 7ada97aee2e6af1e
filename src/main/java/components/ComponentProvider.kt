package components

/**
 * A feature module's contribution to the app: the DI components it builds.
 */
interface ComponentProvider {
    fun components(): List<Any>
}
