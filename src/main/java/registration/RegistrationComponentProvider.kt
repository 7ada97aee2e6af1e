package registration

import app.init.AppDependencies
import components.ComponentProvider

/** The registration feature module: the components it registers at start, built from [dependencies]. */
class RegistrationComponentProvider(private val dependencies: AppDependencies) : ComponentProvider {
    override fun components(): List<Any> = emptyList()
}
