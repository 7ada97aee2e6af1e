package sharedcomponent

import app.di4.Provider2
import javax.inject.Provider

/**
 * The shared feature component: the bindings its builder assigns. The nested providers hand out
 * the holder's dependencies, from which each binding reads what it needs.
 */
class SharedComponent {
    lateinit var sourceProvider: Provider<*>
    lateinit var mainProvider: Provider<*>

    /** Hands out the holder's [dependencies]. */
    abstract class DependencyProvider(@JvmField val dependencies: Any?) : Provider2<Any?> {
        override fun get(): Any? = dependencies
    }

    class ApiProvider(dependencies: Any?) : DependencyProvider(dependencies)
    class SettingsProvider(dependencies: Any?) : DependencyProvider(dependencies)
    class SessionProvider(dependencies: Any?) : DependencyProvider(dependencies)
}
