package combiners

import app.di4.Factory
import javax.inject.Provider

/** The login settings binding: the settings [source] yields, else the [defaults]. */
class LoginSettingsFactory(private val source: Provider<*>, private val defaults: Provider<*>) : Factory<Any> {
    override fun get(): Any = source.get() ?: defaults.get()!!
}
