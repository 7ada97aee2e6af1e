package sourcefactories

import app.di4.Factory
import javax.inject.Provider

/** The shared component's source binding over its repository and settings: get() yields the pair of what they yield. */
class SourceFactory(private val repositoryProvider: Provider<*>, private val settingsProvider: Provider<*>) : Factory<Any> {
    override fun get(): Any = Pair(repositoryProvider.get(), settingsProvider.get())
}
