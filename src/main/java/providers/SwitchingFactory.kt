package providers

import app.di4.Factory
import javax.inject.Provider

/** The binding [id] of a component over one factory: get() yields what [factory] builds. */
class SwitchingFactory(private val factory: Provider<*>, @JvmField val id: Int) : Factory<Any?> {
    override fun get(): Any? = factory.get()
}
