package splashlifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import appupdate.AppStoreEvent
import di.content.AppStoreChecker

/**
 * Holds startup back until the app store has answered and the splash is started. While the
 * store's own update flow runs, startup waits.
 */
class SplashLifecycleObserver : DefaultLifecycleObserver {

    var onContinue: (() -> Unit)? = null

    var appStore: AppStoreChecker? = null

    private var answered = false

    private var started = false

    private var continued = false

    fun onEvent(event: AppStoreEvent) {
        if (event is AppStoreEvent.NotAvailable) {
            answered = true
            proceed()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        started = true
        proceed()
    }

    override fun onStop(owner: LifecycleOwner) {
        started = false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        appStore?.updateManager?.unregisterListener(appStore!!)
    }

    private fun proceed() {
        if (answered && started && !continued) {
            continued = true
            onContinue?.invoke()
        }
    }
}
