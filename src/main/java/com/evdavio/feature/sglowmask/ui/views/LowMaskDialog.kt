package com.evdavio.feature.sglowmask.ui.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import app.textfield.BodyText
import theme.AppTheme

/** The low-mask dialog: the message in its arguments ([ARG_MESSAGE]), shown by [DialogContent]. */
class LowMaskDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { AppTheme { DialogContent(arguments?.getString(ARG_MESSAGE).orEmpty()) } }
        }

    @Composable
    fun DialogContent(message: String) {
        BodyText(message, Modifier.padding(24.dp))
    }

    companion object {
        const val ARG_MESSAGE = "message"
    }
}
