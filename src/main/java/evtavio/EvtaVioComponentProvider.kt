package evtavio

import app.init.AppDependencies
import components.ComponentProvider

/** The evta vio feature module: the components it registers at start, built from [dependencies]. */
class EvtaVioComponentProvider(private val dependencies: AppDependencies) : ComponentProvider {
    override fun components(): List<Any> = emptyList()
}
