package com.evdavio.feature.offers.ui.views.fragments.welcomeoffers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.banner.compose.OffersScreen
import theme.AppTheme

/**
 * The welcome offers a new account is shown once it is created (hosted by the account-created screen): the
 * server's offers, as the offers section shows them. When the offers screen is done it closes the account-created
 * screen.
 */
class WelcomeOfferListComposeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { AppTheme { OffersScreen(onClose = { requireActivity().finish() }) } }
        }

    companion object {
        fun newInstance() = WelcomeOfferListComposeFragment()
    }
}
