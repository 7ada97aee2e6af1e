package occupationimpl

import app.di4.Provider2
import javax.inject.Provider

/** The occupation component: its builder assigns [repositoryProvider]. */
class OccupationComponent {
    lateinit var repositoryProvider: Provider<*>

    /** Hands out the holder's [dependencies]. */
    class DependenciesProvider(@JvmField val dependencies: Any) : Provider2<Any> {
        override fun get(): Any = dependencies
    }
}
