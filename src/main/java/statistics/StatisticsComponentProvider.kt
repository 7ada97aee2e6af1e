package statistics

import app.init.AppDependencies
import components.ComponentProvider

/** The statistics feature module: the components it registers at start, built from [dependencies]. */
class StatisticsComponentProvider(private val dependencies: AppDependencies) : ComponentProvider {
    override fun components(): List<Any> = emptyList()
}
