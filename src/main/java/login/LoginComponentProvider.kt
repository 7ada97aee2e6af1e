package login

import app.init.AppDependencies
import components.ComponentProvider

/** The login feature module: the components it registers at start, built from [dependencies]. */
class LoginComponentProvider(private val dependencies: AppDependencies) : ComponentProvider {
    override fun components(): List<Any> = emptyList()
}
