package appupdate

/**
 * What the app store says of an update to this app.
 */
sealed class AppStoreEvent {
    /** No update to install: none in the store, in-app updates off, or the store could not be asked. */
    object NotAvailable : AppStoreEvent()

    /** The store's update flow has started for this version code. */
    data class Available(val versionCode: Int) : AppStoreEvent()
}
