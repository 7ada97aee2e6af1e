// Stand-in for the identity-verification SDK's scan confirmation screen (com.ixrerex.defaultui), which no
// registry serves. The real screen confirms each scan step it is told of; this stand-in can't scan, so its
// step handler (N4, the name the app's observer calls) closes the SDK's screen, as SupportedDocumentsFragment does.
package com.ixrerex.defaultui.view

import androidx.fragment.app.Fragment
import com.ixrerex.sdk.enums.IxrerexScanStep

class ConfirmationFragment : Fragment() {
    companion object {
        @JvmStatic
        fun N4(fragment: ConfirmationFragment, step: IxrerexScanStep) {
            fragment.activity?.finish()
        }
    }
}
