/*
 * Registers one binding with this injector, so requests for CasinoLobbyViewModel are served by a
 * LazyFactory built from this injector and the argument 2.
 */
package app.di.bindings

import components.CasinoModule
import injection.ComponentBinding
import injection.ComponentInjector
import app.ui.LazyFactory
import app.contactus.di.CasinoLobbyViewModel

class CasinoModuleBindings(component: Any?) : ComponentInjector<CasinoModule>(component) {

    override fun bindings(): List<ComponentBinding<*>> {
        return listOf(
            ComponentBinding(CasinoLobbyViewModel::class.java, LazyFactory(this, 2)),
        )
    }
}
