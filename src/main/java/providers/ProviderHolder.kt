package providers

import app.di4.Factory
import javax.inject.Provider

/** Holds a binding's [provider] for a switching provider's branch: get() yields what it yields. */
class ProviderHolder(private val provider: Provider<*>) : Factory<Any?> {
    override fun get(): Any? = provider.get()
}
