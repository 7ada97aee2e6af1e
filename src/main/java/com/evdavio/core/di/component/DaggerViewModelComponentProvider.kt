package com.evdavio.core.di.component

import app.di.ViewModelComponent
import appcomponent.AppComponent

/**
 * What a Compose screen reads from the application to build its view model: the app's component,
 * and the component that holds the view models' inputs. The app's Application (app.init.AppContext)
 * provides both.
 */
interface DaggerViewModelComponentProvider {
    fun component(): AppComponent

    fun viewModelComponent(): ViewModelComponent
}
