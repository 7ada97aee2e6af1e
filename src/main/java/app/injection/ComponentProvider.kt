/*
 * A Dagger factory that builds a new object on every get call from the value of one delegate
 * provider, with kind choosing the type. Kind 0 wraps a c_2 in d_2, kind 1 builds a
 * VelderioRouter, and any other kind builds a DataPresenter.
 */
package app.injection

import dagger.internal.Factory
import javax.inject.Provider
import Oy.c_2
import app.data.DataRepository
import app.di10.KoinProvider
import app.navigation.VelderioNavigation
import app.presentation.DataPresenter
import app.velderio.VelderioRouter

class ComponentProvider : Factory<Any> {

    @JvmField
    val kind: Int

    @JvmField
    val delegate: Provider<*>

    constructor(delegate: Provider<*>, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    // The module instance is not needed to build the navigation router.
    @Suppress("UNUSED_PARAMETER")
    constructor(koinProvider: KoinProvider, delegate: Provider<*>) {
        // Because this fixes kind to 1, get always returns a VelderioRouter for a factory made
        // through this constructor.
        this.kind = 1
        this.delegate = delegate
    }

    override fun get(): Any {
        // Each delegate value is cast, so a provider that supplies the wrong type throws
        // ClassCastException here.
        return when (kind) {
            0 -> zendesk.classic.messaging.d_2(delegate.get() as c_2)
            1 -> VelderioRouter(delegate.get() as VelderioNavigation)
            else -> DataPresenter(delegate.get() as DataRepository)
        }
    }
}
