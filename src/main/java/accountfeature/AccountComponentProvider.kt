package accountfeature

import app.init.AppDependencies
import components.ComponentProvider

/** The account feature module: the components it registers at start, built from [dependencies]. */
class AccountComponentProvider(private val dependencies: AppDependencies) : ComponentProvider {
    override fun components(): List<Any> = emptyList()
}
