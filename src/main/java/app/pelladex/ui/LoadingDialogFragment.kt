/*
 * Builds a progress dialog from the app_progress_dialog layout, and falls back to the base dialog
 * when no activity is attached.
 */
package app.pelladex.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.fragment.WatchedFragment

class LoadingDialogFragment : WatchedFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        activity?.let { act ->
            val builder = AlertDialog.Builder(act)
            builder.setView(act.layoutInflater.inflate(R.layout.app_progress_dialog, null))
            // Only this branch blocks back-press and outside-touch dismissal; the fallback keeps
            // the default.
            setCancelable(false)

            return builder.create()
        } ?: kotlin.run {
            return super.onCreateDialog(savedInstanceState)
        }
    }
}
