package providers

import app.di4.Factory
import javax.inject.Provider
import modules.ModuleScope

/** A binding of [scope] made of two others: get() yields the pair of what [first] and [second] yield. */
class CombinedProvider(
    private val first: Provider<*>,
    private val second: Provider<*>,
    @JvmField val scope: ModuleScope,
) : Factory<Any?> {
    override fun get(): Any? = Pair(first.get(), second.get())
}
