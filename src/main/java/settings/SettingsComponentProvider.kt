package settings

import app.init.AppDependencies
import components.ComponentProvider

/** The settings feature module: the components it registers at start, built from [dependencies]. */
class SettingsComponentProvider(private val dependencies: AppDependencies) : ComponentProvider {
    override fun components(): List<Any> = emptyList()
}
