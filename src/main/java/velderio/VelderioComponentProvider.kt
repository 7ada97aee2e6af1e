package velderio

import app.init.AppDependencies
import components.ComponentProvider

/** The velderio feature module: the components it registers at start, built from [dependencies]. */
class VelderioComponentProvider(private val dependencies: AppDependencies) : ComponentProvider {
    override fun components(): List<Any> = emptyList()
}
