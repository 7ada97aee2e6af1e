package di.content

import android.app.Activity
import app.ui.binding2.NotificationEventHandler
import appupdate.AppStoreEvent
import appupdate.AppStoreUpdate
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import install.InstallStatusEvent

/**
 * Asks the app store whether an update is out and, if so, starts the store's immediate update
 * flow (request code 101). Tells [listener] what it found. Install states go through
 * NotificationEventHandler: a downloaded update is completed, any other state goes to [updateHandler].
 */
class AppStoreChecker(private val activity: Activity) : InstallStateUpdatedListener {

    var listener: ((AppStoreEvent) -> Unit)? = null

    var updateManager: AppUpdateManager? = null

    /** Where install states go as [AppStoreUpdate.Status]: the splash's update controller. */
    var updateHandler: ((AppStoreUpdate) -> Unit)? = null

    /** Completes a downloaded update; none before the store is asked. */
    val completer: Completer?
        get() = if (updateManager != null) Completer() else null

    inner class Completer {
        fun complete() {
            updateManager?.completeUpdate()
        }
    }

    fun onUpdateAvailable(info: AppUpdateInfo) {
        val manager = updateManager
        if (manager != null && info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
        ) {
            manager.startUpdateFlowForResult(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), 101)
            listener?.invoke(AppStoreEvent.Available(info.availableVersionCode()))
        } else {
            listener?.invoke(AppStoreEvent.NotAvailable)
        }
    }

    fun onAppUpdateGetError() {
        listener?.invoke(AppStoreEvent.NotAvailable)
    }

    override fun onStateUpdate(state: InstallState) {
        NotificationEventHandler(this, 3).invoke(InstallStatusEvent(state.installStatus(), state.installErrorCode()))
    }

    /**
     * The controller's answer to an install state. A failed or cancelled install ends the store's
     * part, and startup goes on. [positiveCode] is not read: the store's error codes are never positive.
     */
    fun startUpdate(state: AppStoreUpdate.Status, positiveCode: Boolean) {
        when (state.event.status) {
            InstallStatus.FAILED, InstallStatus.CANCELED -> listener?.invoke(AppStoreEvent.NotAvailable)
        }
    }
}
