package modules

import app.di4.Factory
import licence.LicenceModule
import javax.inject.Provider

/** The login component's licence API binding: hands out what [source] (the API client) yields. [kind] is the id the component gives it. */
class LicenceApiFactory(@JvmField val module: LicenceModule, private val source: Provider<*>, @JvmField val kind: Int) : Factory<Any> {
    override fun get(): Any = source.get()!!
}
