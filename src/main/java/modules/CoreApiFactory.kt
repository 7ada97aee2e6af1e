package modules

import app.di4.Factory
import app.core.CoreModule
import javax.inject.Provider

/** The login component's core API binding: hands out what [source] (the account credentials) yields. [kind] is the id the component gives it. */
class CoreApiFactory(@JvmField val module: CoreModule, private val source: Provider<*>, @JvmField val kind: Int) : Factory<Any> {
    override fun get(): Any = source.get()!!
}
