package appcomponent

import android.app.Application

/**
 * The app-wide component: the services and providers that the feature components and the
 * Application's wiring take. Built once, by the Application's dependencies.
 */
class AppComponent(@JvmField val application: Application)
