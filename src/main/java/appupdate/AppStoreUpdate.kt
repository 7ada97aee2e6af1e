package appupdate

import install.InstallStatusEvent

/**
 * What the splash's update controller hears of the app store's update flow.
 */
sealed class AppStoreUpdate {
    /** An install state other than downloaded, with its code. */
    data class Status(val code: Int, val event: InstallStatusEvent) : AppStoreUpdate()

    object Pending : AppStoreUpdate()

    object Closed : AppStoreUpdate()

    object Completed : AppStoreUpdate()
}
