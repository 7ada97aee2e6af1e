package promotions

import app.init.AppDependencies
import components.ComponentProvider

/** The promotions feature module: the components it registers at start, built from [dependencies]. */
class PromotionsComponentProvider(private val dependencies: AppDependencies) : ComponentProvider {
    override fun components(): List<Any> = emptyList()
}
