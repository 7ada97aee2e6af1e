package providersets

import app.di.providers2.CouponModule
import app.di4.Factory
import javax.inject.Provider

/** The binding [id] of [module] chained on another: get() yields what [provider] yields. */
class ChainedProvider(
    @JvmField val module: CouponModule,
    private val provider: Provider<*>,
    @JvmField val id: Int,
) : Factory<Any?> {
    override fun get(): Any? = provider.get()
}
