package clicks

import android.view.View

/** Something a clicked view is handed to. */
fun interface ViewClickCallback {
    fun invoke(view: View)
}
