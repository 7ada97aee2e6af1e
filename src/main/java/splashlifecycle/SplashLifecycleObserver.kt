package splashlifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.binding2.AppStoreUpdateHandler
import appupdate.AppStoreEvent
import appupdate.AppStoreUpdate
import di.content.AppStoreChecker

/**
 * Holds startup back until the app store has answered and the splash is started. While the
 * store's own update flow runs, startup waits. It is the splash's update controller too: the
 * store's install states reach it through [appStore]'s update handler.
 */
class SplashLifecycleObserver : DefaultLifecycleObserver {

    var onContinue: (() -> Unit)? = null

    var appStore: AppStoreChecker? = null
        set(value) {
            field = value
            value?.updateHandler = { state: AppStoreUpdate -> onEvent(state) }
        }

    /** The updater the controller answers install states with. */
    val updater: AppStoreChecker?
        get() = appStore

    /** A closed or completed update flow lets startup go on. */
    val onDismiss: (() -> Unit)?
        get() = { onEvent(AppStoreEvent.NotAvailable) }

    private var answered = false

    private var started = false

    private var continued = false

    fun onEvent(event: AppStoreEvent) {
        if (event is AppStoreEvent.NotAvailable) {
            answered = true
            proceed()
        }
    }

    internal fun onEvent(state: AppStoreUpdate) {
        AppStoreUpdateHandler(this, 2).invoke(state)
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
