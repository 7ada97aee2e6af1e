package favourites

import app.init.AppDependencies
import components.ComponentProvider

/** The favourites feature module: the components it registers at start, built from [dependencies]. */
class FavouritesComponentProvider(private val dependencies: AppDependencies) : ComponentProvider {
    override fun components(): List<Any> = emptyList()
}
