package payments

import app.init.AppDependencies
import components.ComponentProvider

/** The deposits feature module: the components it registers at start, built from [dependencies]. */
class DepositsComponentProvider(private val dependencies: AppDependencies) : ComponentProvider {
    override fun components(): List<Any> = emptyList()
}
