package bindings

import app.di4.Factory
import javax.inject.Provider

/** The login component's interactor binding: hands out what [dataSource] yields. */
class InteractorFactory(private val dataSource: Provider<*>) : Factory<Any> {
    override fun get(): Any = dataSource.get()!!
}
