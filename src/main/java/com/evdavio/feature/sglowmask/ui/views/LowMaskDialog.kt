/*
 * Shows a dialog whose body is the message passed under ARG_MESSAGE, composed in the app theme.
 * The two-answer DialogContent reuses the message-only one and puts Cancel and OK beneath it,
 * while onCreateView shows the message-only form.
 */
package com.evdavio.feature.sglowmask.ui.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import app.textfield.BodyText
import theme.AppTheme

/** The low-mask dialog: the message in its arguments ([ARG_MESSAGE]), shown by [DialogContent]. */
class LowMaskDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // A missing arguments bundle or key gives an empty message, not null.
            setContent { AppTheme { DialogContent(arguments?.getString(ARG_MESSAGE).orEmpty()) } }
        }

    @Composable
    fun DialogContent(message: String) {
        BodyText(message, Modifier.padding(24.dp))
    }

    /** The message with the dialog's two answers: OK hands [onAnswer] true, Cancel false. */
    @Composable
    fun DialogContent(message: String, onAnswer: (Boolean) -> Unit) {
        Column {
            DialogContent(message)
            // Alignment.End in the Column's scope puts the button row at the end edge, which is
            // the right in left-to-right layouts.
            Row(Modifier.align(Alignment.End)) {
                // Cancel comes first so OK sits at the end, and both buttons only report through
                // onAnswer, with no dismiss here.
                TextButton({ onAnswer(false) }) { BodyText(stringResource(android.R.string.cancel)) }
                TextButton({ onAnswer(true) }) { BodyText(stringResource(android.R.string.ok)) }
            }
        }
    }

    companion object {
        const val ARG_MESSAGE = "message"
    }
}
