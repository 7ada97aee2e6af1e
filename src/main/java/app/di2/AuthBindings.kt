/*
 * Binds ObbeVikInjector to a factory that builds an ObbeVikComponent from a new ObbeVikModule and
 * the component property.
 */
package app.di2

import app.obbevik.ObbeVikComponent
import app.obbevik.ObbeVikInjector
import app.session.SessionDependencies

internal class AuthBindings(dependencies: SessionDependencies) : ComponentInjector<SessionDependencies>(dependencies) {
    override fun bindings(): List<ComponentBinding<*>> {
        return listOf(
            ComponentBinding(ObbeVikInjector::class.java) { ObbeVikComponent(ObbeVikModule(), component) },
        )
    }
}
