package com.evdavio.feature.offers.ui.views.fragments.welcomeoffers

import androidx.fragment.app.Fragment

/** The welcome offers a new account is shown once it is created (hosted by the account-created screen). */
class WelcomeOfferListComposeFragment : Fragment() {
    companion object {
        fun newInstance() = WelcomeOfferListComposeFragment()
    }
}
