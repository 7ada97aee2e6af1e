package app.components

/**
 * A registry of [ComponentBinding]s, each pairing a component or injector type with what builds it.
 * The value it is made with is the component that those builders draw on (the app component, a
 * feature's dependencies); the builders read it back as [component].
 */
abstract class ComponentInjector<T>(component: Any?) {

    @Suppress("UNCHECKED_CAST")
    val component: T = component as T

    abstract fun bindings(): List<ComponentBinding<*>>
}
