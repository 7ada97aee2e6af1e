package notifications

import app.init.AppDependencies
import components.ComponentProvider

/** The notifications feature module: the components it registers at start, built from [dependencies]. */
class NotificationsComponentProvider(private val dependencies: AppDependencies) : ComponentProvider {
    override fun components(): List<Any> = emptyList()
}
