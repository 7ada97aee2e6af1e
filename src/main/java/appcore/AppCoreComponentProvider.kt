package appcore

import app.init.AppDependencies
import components.ComponentProvider

/** The app's core: its app-wide component, registered so that the features can look it up. */
class AppCoreComponentProvider(private val deps: AppDependencies) : ComponentProvider {

    override fun components(): List<Any> = listOf(deps.appComponent)
}
