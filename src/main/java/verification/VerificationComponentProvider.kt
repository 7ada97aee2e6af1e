package verification

import app.init.AppDependencies
import components.ComponentProvider

/** The verification feature module: the components it registers at start, built from [dependencies]. */
class VerificationComponentProvider(private val dependencies: AppDependencies) : ComponentProvider {
    override fun components(): List<Any> = emptyList()
}
