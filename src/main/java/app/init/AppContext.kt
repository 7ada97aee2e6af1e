package app.init

import android.app.Application
import app.di.AppViewModelComponent
import app.di.ViewModelComponent
import appcomponent.AppComponent
import com.evdavio.core.di.component.DaggerViewModelComponentProvider

/**
 * The app's Application base: the navigators and trackers that need the application take it by this type.
 */
abstract class AppContext : Application(), DaggerViewModelComponentProvider {
    private val dependencies by lazy { AppDependencies(this) }

    fun getDeps(): AppDependencies = dependencies

    override fun component(): AppComponent = getDeps().appComponent

    override fun viewModelComponent(): ViewModelComponent = viewModels

    private val viewModels by lazy { AppViewModelComponent(getDeps().appComponent) }
}
