package app.init

import android.app.Application
import app.di.AppViewModelComponent
import app.di.ViewModelComponent
import appcomponent.AppComponent
import com.evdavio.core.di.component.DaggerViewModelComponentProvider
import org.koin.java.KoinJavaComponent

/**
 * The app's Application base: the navigators and trackers that need the application take it by this type.
 */
abstract class AppContext : Application(), DaggerViewModelComponentProvider {
    private val dependencies by lazy { AppDependencies(this) }

    fun getDeps(): AppDependencies = dependencies

    override fun component(): AppComponent = getDeps().appComponent

    override fun viewModelComponent(): ViewModelComponent = viewModels

    private val viewModels by lazy { AppViewModelComponent(getDeps().appComponent) }

    /** The app-wide instance of [type] from the app's Koin, which the Application starts in onCreate. */
    fun <T : Any> resolve(type: Class<T>): T = KoinJavaComponent.get(type)
}
