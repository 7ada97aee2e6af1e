package racing

import app.init.AppDependencies
import components.ComponentProvider

/** The racing feature module: the components it registers at start, built from [dependencies]. */
class RacingComponentProvider(private val dependencies: AppDependencies) : ComponentProvider {
    override fun components(): List<Any> = emptyList()
}
