package limits

import app.init.AppDependencies
import components.ComponentProvider

/** The limits feature module: the components it registers at start, built from [dependencies]. */
class LimitsComponentProvider(private val dependencies: AppDependencies) : ComponentProvider {
    override fun components(): List<Any> = emptyList()
}
