package couponsdetail

import app.di4.Provider2
import javax.inject.Provider

/** The coupon details component: its builder assigns [presenterProvider]. */
class CouponDetailsComponentImpl {
    lateinit var presenterProvider: Provider<*>

    /** Hands out the holder's [dependencies]. */
    class DependenciesProvider(@JvmField val dependencies: Any) : Provider2<Any> {
        override fun get(): Any = dependencies
    }
}
