package cashout

import app.init.AppDependencies
import components.ComponentProvider

/** The cashout feature module: the components it registers at start, built from [dependencies]. */
class CashoutComponentProvider(private val dependencies: AppDependencies) : ComponentProvider {
    override fun components(): List<Any> = emptyList()
}
