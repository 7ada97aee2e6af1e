/*
 * Registers one binding for the OddsComponentBuilderState injector, so PromotionViewModel is
 * supplied through a DeferredInvoker created from this injector and the argument 1.
 */
package app.di.bindings

import components.OddsComponentBuilderState
import injection.ComponentBinding
import injection.ComponentInjector
import app.ui.listeners3.DeferredInvoker
import app.contactus.di.PromotionViewModel

class PromotionModuleBindings(component: Any?) : ComponentInjector<OddsComponentBuilderState>(component) {

    override fun bindings(): List<ComponentBinding<*>> {
        return listOf(
            ComponentBinding(
                PromotionViewModel::class.java,
                DeferredInvoker(this, 1),
            ),
        )
    }
}
