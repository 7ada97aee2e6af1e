package history

import app.init.AppDependencies
import components.ComponentProvider

/** The history feature module: the components it registers at start, built from [dependencies]. */
class HistoryComponentProvider(private val dependencies: AppDependencies) : ComponentProvider {
    override fun components(): List<Any> = emptyList()
}
