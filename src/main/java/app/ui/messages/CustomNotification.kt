package app.ui.messages

import android.view.View
import androidx.annotation.StringRes

/** Shows short messages to the user: toasts, or snackbars on a given view. */
interface CustomNotification {
    fun showShortRes(@StringRes resId: Int)

    /** Shows the string [resId] briefly: the same as [showShortRes]. */
    fun show(@StringRes resId: Int) = showShortRes(resId)

    fun showLongRes(@StringRes resId: Int)

    fun showShortToast(message: String)

    fun showLongToast(message: String)

    fun showMessageSnackbar(parentView: View, message: String)

    fun showWarningSnackbar(parentView: View, message: String)

    fun showErrorSnackbar(parentView: View, message: String?)

    /** Shows a failure's [message] on [parentView]: an error snackbar. */
    fun show(parentView: View, message: String) = showErrorSnackbar(parentView, message)
}
