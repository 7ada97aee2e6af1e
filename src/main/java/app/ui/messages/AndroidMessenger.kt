/*
 * Shows toasts and snackbars through a context held only weakly, so the messenger does not keep an
 * activity alive. Toast methods cancel whatever toast the shared ToastHolder slot holds and store
 * the new one there, so only the latest toast stays on screen. Snackbar methods hand off to
 * SnackbarHelper with a colour type. Once the context is collected, every call shows nothing.
 */
package app.ui.messages

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import java.lang.ref.WeakReference

public class AndroidMessenger(private val contextRef: WeakReference<out Context>) : CustomNotification {

    override fun showShortRes(@StringRes resId: Int) {
        getContext()?.let { context ->
            val message = getContext()?.getString(resId) ?: ""
            ToastHolder.currentToast?.cancel()
            // The application context is used so the toast does not refer to the activity.
            ToastHolder.currentToast = Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT)
                .apply {
                    show()
                }
        }
    }

    override fun showLongRes(@StringRes resId: Int) {
        getContext()?.let { context ->
            val message = getContext()?.getString(resId) ?: ""
            ToastHolder.currentToast?.cancel()
            ToastHolder.currentToast = Toast.makeText(context.applicationContext, message, Toast.LENGTH_LONG)
                .apply {
                    show()
                }
        }
    }

    override fun showShortToast(message: String) {
        getContext()?.let {
            ToastHolder.currentToast?.cancel()
            ToastHolder.currentToast = Toast.makeText(it.applicationContext, message, Toast.LENGTH_SHORT)
                .apply {
                    show()
                }
        }
    }

    override fun showLongToast(message: String) {
        getContext()?.let {
            ToastHolder.currentToast?.cancel()
            ToastHolder.currentToast = Toast.makeText(it.applicationContext, message, Toast.LENGTH_LONG)
                .apply {
                    show()
                }
        }
    }

    override fun showMessageSnackbar(parentView: View, message: String) {
        SnackbarHelper.showSnackbar(getContext(), message, SnackbarType.MessageType.instance, parentView)
    }

    override fun showWarningSnackbar(parentView: View, message: String) {
        SnackbarHelper.showSnackbar(getContext(), message, SnackbarType.WarningType.instance, parentView)
    }

    /**
     * A null message is accepted here; SnackbarHelper shows nothing for a null or empty message.
     */
    override fun showErrorSnackbar(parentView: View, message: String?) {
        SnackbarHelper.showSnackbar(getContext(), message, SnackbarType.ErrorType.instance, parentView)
    }

    fun getContext(): Context? {
        return contextRef.get()
    }
}
