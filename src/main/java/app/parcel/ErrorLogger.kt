package app.parcel

import timber.log.Timber

/** Logs errors that a screen reports without showing them. */
object ErrorLogger {
    fun report(message: String?) {
        Timber.e("Error reported: %s", message)
    }

    /** Runs [action], when there is one. */
    fun fire(action: (() -> Unit)?) {
        action?.invoke()
    }
}
