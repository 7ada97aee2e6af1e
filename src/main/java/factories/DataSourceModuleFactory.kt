package factories

import app.di4.Factory
import app.core.CoreModule
import javax.inject.Provider

/** The login component's data source binding: hands out what [source] (the client API) yields. [kind] is the id the component gives it. */
class DataSourceModuleFactory(@JvmField val module: CoreModule, private val source: Provider<*>, @JvmField val kind: Int) : Factory<Any> {
    override fun get(): Any = source.get()!!
}
