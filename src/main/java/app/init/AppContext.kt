package app.init

import android.app.Application

/**
 * The app's Application base: the navigators and trackers that need the application take it by this type.
 */
abstract class AppContext : Application() {
    private val dependencies by lazy { AppDependencies(this) }

    fun getDeps(): AppDependencies = dependencies
}
