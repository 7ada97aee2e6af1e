/*
 * Shows a coloured snackbar on an activity and dismisses it on a timer. showSnackbar picks a
 * parent view and styles the bar from a SnackbarType. It then shows the bar with no automatic
 * timeout and posts a dismiss on the main thread, after a delay that grows with message length.
 * showError only turns a string resource into text before taking the same path.
 */
package app.ui.messages

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.iterator
import com.google.android.material.R
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import views.DrawableHelper
import kotlin.math.max

public object SnackbarHelper {

    private const val LINES_TO_SHOW_COUNT: Int = 5
    private const val MILLIS_COUNT_TO_SHOW_SHORT: Int = 4000
    /**
     * Display time per character, used to lengthen the timeout for longer messages.
     */
    private const val MILLIS_COUNT_TO_SHOW_PER_CHAR: Int = 35

    /**
     * Java callers see this function as showErrorRes.
     */
    @JvmName("showErrorRes")
    public fun showError(context: Context?, @StringRes resId: Int, type: SnackbarType.ErrorType) {
        if (context != null) {
            showSnackbar(context, context.getString(resId), type, null)
        }
    }

    public fun showSnackbar(context: Context?, message: String?, snackbarType: SnackbarType, parentView: View?) {
        // Nothing is shown when the context is not an Activity (for example an application context
        // or null) or when the message is null or empty.
        if (context is Activity && !message.isNullOrEmpty()) {
            val rootView = context.findViewById<View>(android.R.id.content)
            // A CoordinatorLayout inside the content view wins over the given view, which wins over the content view
            val parentView = (rootView as? ViewGroup)?.run {
                // Only direct children of the content view are checked, and the first
                // CoordinatorLayout found is used.
                val iterator = iterator()
                var layout: View? = null
                while (iterator.hasNext()) {
                    val view = iterator.next()
                    if (view is CoordinatorLayout) {
                        layout = view
                        break
                    }
                }
                layout
            } ?: parentView ?: rootView
            // The bar is made indefinite so that its closing time is set by the delayed dismiss
            // below.
            val snackBar = Snackbar.make(parentView!!, message, Snackbar.LENGTH_INDEFINITE)
            snackBar.run {
                val snackbarLayout = view
                setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_FADE)
                snackbarLayout.setBackgroundResource(snackbarType.backgroundRes)
                snackbarLayout.findViewById<Button>(R.id.snackbar_action)?.run {
                    DrawableHelper.setTextColorRes(this, snackbarType.textColorRes)
                }
                snackbarLayout.findViewById<TextView>(R.id.snackbar_text)?.run {
                    DrawableHelper.setTextColorRes(this, snackbarType.textColorRes)
                    maxLines = LINES_TO_SHOW_COUNT
                }
                show()
            }

            val millisToWaitToDismiss = if (message.isNotEmpty()) {
                // For example, a 50-character message gives 1750 ms, which is raised to 4000; a
                // 200-character message gives 7000 ms.
                max(MILLIS_COUNT_TO_SHOW_SHORT, message.length * MILLIS_COUNT_TO_SHOW_PER_CHAR)
            } else {
                MILLIS_COUNT_TO_SHOW_SHORT
            }
            Handler(Looper.getMainLooper()).postDelayed({
                snackBar.dismiss()
            }, millisToWaitToDismiss.toLong())
        }
    }
}
