/*
 * Injects the screen component with a single binding, which supplies a ScreenDependency created
 * from this injector.
 */
package app.screens

import app.components.ScreenComponent
import app.dependencies.ScreenDependency
import app.injection.ComponentBinding
import app.injection.ComponentInjector

class ProfitAndLossModule(o: Any) : ComponentInjector<ScreenComponent>(o) {

    override fun bindings(): List<ComponentBinding<*>> {
        return listOf(ComponentBinding(ScreenDependency::class.java) { ScreenDependency(this) })
    }
}
