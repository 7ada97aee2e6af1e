package rewards

import app.init.AppDependencies
import components.ComponentProvider

/** The rewards feature module: the components it registers at start, built from [dependencies]. */
class RewardsComponentProvider(private val dependencies: AppDependencies) : ComponentProvider {
    override fun components(): List<Any> = emptyList()
}
