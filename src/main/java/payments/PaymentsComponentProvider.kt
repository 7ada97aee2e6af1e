package payments

import app.init.AppDependencies
import components.ComponentProvider

/** The payments feature module: the components it registers at start, built from [dependencies]. */
class PaymentsComponentProvider(private val dependencies: AppDependencies) : ComponentProvider {
    override fun components(): List<Any> = emptyList()
}
