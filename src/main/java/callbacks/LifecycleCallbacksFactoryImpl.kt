package callbacks

import android.app.Activity
import android.app.Application
import android.os.Bundle
import lifecycle.LifecycleCallbacksFactory

/** The lifecycle callbacks' factory as the component installs it, over [delegateFactory]. */
class LifecycleCallbacksFactoryImpl(@JvmField val delegateFactory: LifecycleCallbacksFactory) {

    /**
     * Callbacks that count the started activities and refresh the betslip's bets each time the
     * app comes to the front (the count goes from none to one).
     */
    fun create(): Application.ActivityLifecycleCallbacks {
        val refreshBets = delegateFactory.refreshBetsUseCaseProvider.get()
        return object : Application.ActivityLifecycleCallbacks {
            private var started = 0

            override fun onActivityStarted(activity: Activity) {
                if (started++ == 0) refreshBets()
            }

            override fun onActivityStopped(activity: Activity) {
                started--
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        }
    }
}
