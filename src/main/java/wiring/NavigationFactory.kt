package wiring

import app.di4.Factory
import javax.inject.Provider

/**
 * The offers' navigation binding: offers navigate through CTAs, so get() hands out the navigator
 * that [ctaNavigatorProvider] yields. [busProvider] is the app bus; [bindingId] is the binding's
 * index in the component, which uses 6.
 */
class NavigationFactory(
    @JvmField val busProvider: Provider<*>,
    private val ctaNavigatorProvider: Provider<*>,
    @JvmField val bindingId: Int,
) : Factory<Any> {
    override fun get(): Any = ctaNavigatorProvider.get()!!
}
