package pushdomain

import app.di4.Factory
import javax.inject.Provider

/**
 * The push use case's binding over the push repository: get() hands out what
 * [pushRepositoryProvider] yields. [bindingId] is the binding's index in the component; the
 * component uses 0.
 */
class PushUseCaseFactory(
    private val pushRepositoryProvider: Provider<*>,
    @JvmField val bindingId: Int,
) : Factory<Any> {
    override fun get(): Any = pushRepositoryProvider.get()!!
}
