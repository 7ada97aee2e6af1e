// Stand-in for the identity-verification SDK's NFC document-chip scan screen (com.ixrerex.defaultui), which no registry
// serves. The real screen reads the document's chip; this stand-in can't, so its tap handler (N4, the name the app's
// click listener calls) closes the SDK's screen, as DigitalIdentityFragment does.
package com.ixrerex.defaultui.view

import android.view.View
import androidx.fragment.app.Fragment

class NfcScanFragment : Fragment() {
    companion object {
        @JvmStatic
        fun N4(fragment: NfcScanFragment, view: View?) {
            fragment.activity?.finish()
        }
    }
}
