package appcomponent

import android.app.Application

/**
 * The app-wide component: the services and providers that the feature components and the
 * Application's wiring take. Built once, by the Application's dependencies.
 */
class AppComponent(@JvmField val application: Application) {
    fun getMainActivityViewModel() = com.evdavio.bettingapp.presentation.views.activities.main.MainActivityViewModel(topnavigation.TopNavigationUseCase(topnavigation.TopNavigationRepository(com.evdavio.core.api.API.retrofit.create(com.evdavio.feature.topnavigation.domain.TopNavigationApi::class.java))))
}
