package streaming

import app.init.AppDependencies
import components.ComponentProvider

/** The streaming feature module: the components it registers at start, built from [dependencies]. */
class StreamingComponentProvider(private val dependencies: AppDependencies) : ComponentProvider {
    override fun components(): List<Any> = emptyList()
}
