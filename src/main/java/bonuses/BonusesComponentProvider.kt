package bonuses

import app.init.AppDependencies
import components.ComponentProvider

/** The bonuses feature module: the components it registers at start, built from [dependencies]. */
class BonusesComponentProvider(private val dependencies: AppDependencies) : ComponentProvider {
    override fun components(): List<Any> = emptyList()
}
