package support

import app.init.AppDependencies
import components.ComponentProvider

/** The support feature module: the components it registers at start, built from [dependencies]. */
class SupportComponentProvider(private val dependencies: AppDependencies) : ComponentProvider {
    override fun components(): List<Any> = emptyList()
}
