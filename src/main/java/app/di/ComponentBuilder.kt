package app.di

/** Builder of a feature's component from the [component] it depends on, which must be set before [build]. */
class ComponentBuilder {
    var component: Any? = null

    fun build(): Any = checkNotNull(component) { "component must be set" }
}
