package repositories

import app.di4.Factory
import com.google.android.gms.internal.measurement.g0_2
import javax.inject.Provider

/** The login component's post-login API binding: hands out what [source] (the API client) yields. [kind] is the id the component gives it. */
class PostLoginApiFactory(@JvmField val module: g0_2, private val source: Provider<*>, @JvmField val kind: Int) : Factory<Any> {
    override fun get(): Any = source.get()!!
}
