package results

import app.init.AppDependencies
import components.ComponentProvider

/** The results feature module: the components it registers at start, built from [dependencies]. */
class ResultsComponentProvider(private val dependencies: AppDependencies) : ComponentProvider {
    override fun components(): List<Any> = emptyList()
}
