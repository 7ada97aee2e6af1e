package providers

import app.di4.Factory
import javax.inject.Provider
import modules.ModuleScope

/** A binding of [scope] that depends on the scope's own provider: get() yields what [scopeProvider] yields. */
class DependentProvider(
    @JvmField val scope: ModuleScope,
    private val scopeProvider: Provider<*>,
) : Factory<Any?> {
    override fun get(): Any? = scopeProvider.get()
}
