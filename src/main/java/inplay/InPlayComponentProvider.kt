package inplay

import app.init.AppDependencies
import components.ComponentProvider

/** The in play feature module: the components it registers at start, built from [dependencies]. */
class InPlayComponentProvider(private val dependencies: AppDependencies) : ComponentProvider {
    override fun components(): List<Any> = emptyList()
}
