package common

import android.app.Dialog
import logging.AppLogger
import java.lang.ref.WeakReference

/**
 * The dialog the app shows over a screen (an error or a notice), and error logging.
 */
object AppUtils {

    var dialog: WeakReference<Dialog>? = null

    fun dismissDialog() {
        dialog?.get()?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }

    fun log(message: String, e: Throwable) {
        AppLogger.log(e, message)
    }
}
