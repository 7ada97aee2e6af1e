package services

import app.init.AppDependencies
import components.ComponentProvider

/** The app services module: holds the [serviceModule] that the service factories are built from. */
class ServiceHolder(val serviceModule: AppDependencies) : ComponentProvider {
    override fun components(): List<Any> = emptyList()
}
