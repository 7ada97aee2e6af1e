package composite

import app.di4.Factory
import javax.inject.Provider

/** The binding [id] of [module] over one dependency: get() yields what [provider] yields. */
class CompositeProvider(
    @JvmField val module: Any,
    private val provider: Provider<*>,
    @JvmField val id: Int,
) : Factory<Any?> {
    override fun get(): Any? = provider.get()
}
