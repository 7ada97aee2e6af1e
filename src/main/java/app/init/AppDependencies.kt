package app.init

import appcomponent.AppComponent

/** What the Application takes from getDeps() while it starts: the app component and the modules it wires. */
class AppDependencies(application: AppContext) {
    val appComponent = AppComponent(application)
}
