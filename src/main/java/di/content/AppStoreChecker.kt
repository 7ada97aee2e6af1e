package di.content

import android.app.Activity
import appupdate.AppStoreEvent
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Asks the app store whether an update is out and, if so, starts the store's immediate update
 * flow (request code 101). Tells [listener] what it found.
 */
class AppStoreChecker(private val activity: Activity) : InstallStateUpdatedListener {

    var listener: ((AppStoreEvent) -> Unit)? = null

    var updateManager: AppUpdateManager? = null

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
        when (state.installStatus()) {
            InstallStatus.DOWNLOADED -> updateManager?.completeUpdate()
            InstallStatus.FAILED, InstallStatus.CANCELED -> listener?.invoke(AppStoreEvent.NotAvailable)
        }
    }
}
