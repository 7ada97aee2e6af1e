package sharedmodules

import app.di4.Factory
import javax.inject.Provider

/** The shared component's main binding [id] of [module] over the presenter: get() yields what [provider] yields, which must not be null. */
class SharedModuleFactory(
    @JvmField val module: Any,
    private val provider: Provider<*>,
    @JvmField val id: Int,
) : Factory<Any> {
    override fun get(): Any = checkNotNull(provider.get())
}
