// Stand-in for the identity-verification SDK's digital-identity screen (com.ixrerex.defaultui), which no registry
// serves. The real screen signs the customer in with a digital identity; this stand-in can't, so its tap handler
// (N4, the name the app's click listener calls) closes the SDK's screen, as SupportedDocumentsFragment does.
package com.ixrerex.defaultui.view

import android.view.View
import androidx.fragment.app.Fragment

class DigitalIdentityFragment : Fragment() {
    companion object {
        @JvmStatic
        fun N4(fragment: DigitalIdentityFragment, view: View?) {
            fragment.activity?.finish()
        }
    }
}
