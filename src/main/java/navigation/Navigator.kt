package navigation

import android.app.Activity
import routes.Route

/** Leads from a screen of [activity] to a [Route]. */
class Navigator(private val activity: Activity) {

    fun navigate(route: Route) {
        when (route) {
            is Route.CloseProgress -> activity.finish()
        }
    }
}
