package casinofeature

import app.init.AppDependencies
import components.ComponentProvider

/** The casino feature module: the components it registers at start, built from [dependencies]. */
class CasinoComponentProvider(private val dependencies: AppDependencies) : ComponentProvider {
    override fun components(): List<Any> = emptyList()
}
