package com.evdavio.feature.auth.ui.views.fragments.twofa

import androidx.fragment.app.Fragment

/** The two-factor opt-in step: its link opens the authenticator's page in the browser. */
class TotpOptinFragment : Fragment() {
    companion object
}
