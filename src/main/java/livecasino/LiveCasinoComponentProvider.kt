package livecasino

import app.init.AppDependencies
import components.ComponentProvider

/** The live casino feature module: the components it registers at start, built from [dependencies]. */
class LiveCasinoComponentProvider(private val dependencies: AppDependencies) : ComponentProvider {
    override fun components(): List<Any> = emptyList()
}
