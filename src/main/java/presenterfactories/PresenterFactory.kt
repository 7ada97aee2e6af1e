package presenterfactories

import app.di4.Factory
import javax.inject.Provider

/** The presenter binding of [module] over the source, tagged and session bindings: get() yields what the three yield. */
class PresenterFactory(
    @JvmField val module: Any,
    private val sourceProvider: Provider<*>,
    private val taggedProvider: Provider<*>,
    private val sessionProvider: Provider<*>,
) : Factory<Any> {
    override fun get(): Any = Triple(sourceProvider.get(), taggedProvider.get(), sessionProvider.get())
}
