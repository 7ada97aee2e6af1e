package appupdate

/** The app store's updater that the splash builds is the app-store checker. */
typealias AppStoreUpdater = di.content.AppStoreChecker
