package repositoryfactories

import app.di4.Factory
import javax.inject.Provider

/** The repository binding [id] of [module] over one dependency: get() yields what [provider] yields, which must not be null. */
class RepositoryFactory(
    @JvmField val module: Any,
    private val provider: Provider<*>,
    @JvmField val id: Int,
) : Factory<Any> {
    override fun get(): Any = checkNotNull(provider.get())
}
