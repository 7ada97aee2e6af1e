package splashdi

import app.analytics.AnalyticsTracker
import app.splash.di.SplashPresenter
import com.evdavio.feature.splash.ui.view.activities.SplashActivity
import di.content.AppUpdateManager
import javax.inject.Provider
import navigation.AppNavigator
import updatedialog.AppUpdateFragment

/**
 * The start screen's component: a new presenter for each screen, and one update manager that the
 * screen and its update dialog share.
 */
class SplashComponent(private val presenterProvider: Provider<SplashPresenter>) {

    private val appUpdateManager = AppUpdateManager()

    fun inject(activity: SplashActivity) {
        activity.appUpdateManager = appUpdateManager
        activity.presenter = presenterProvider.get()
        activity.dataTrack = AnalyticsTracker("splash")
        activity.appNavigator = AppNavigator(activity)
    }

    fun inject(fragment: AppUpdateFragment) {
        fragment.appUpdateManager = appUpdateManager
    }
}
