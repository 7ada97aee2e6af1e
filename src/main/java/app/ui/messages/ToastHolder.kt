package app.ui.messages

import android.widget.Toast

/** The toast on screen, so that the next one can cancel it instead of queuing behind it. */
object ToastHolder {
    var currentToast: Toast? = null
}
