package com.evdavio.feature.offers.ui.views.fragments.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.banner.compose.OffersScreen
import theme.AppTheme

/**
 * Hosts the offers screen (OffersScreen) in the main screen's offers section. When the screen is
 * done it calls [onClose]: the host leaves the section. The fragment keeps the screen's view model,
 * so each showing of the section starts afresh.
 */
class OfferListComposeFragment : Fragment() {

    /** What the host does when the offers screen is done. */
    var onClose: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { AppTheme { OffersScreen(onClose = { onClose() }) } }
        }
}
