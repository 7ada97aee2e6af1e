// Stand-in for the identity-verification SDK's document scan screen (com.ixrerex.defaultui), which no registry
// serves. The real screen scans each step it is told of; this stand-in can't scan, so its step handler (P4, the
// name the app's observer calls) closes the SDK's screen, as ConfirmationFragment does.
package com.ixrerex.defaultui.view

import androidx.fragment.app.Fragment
import com.ixrerex.sdk.enums.IxrerexScanStep

class ScanFragment : Fragment() {
    companion object {
        @JvmStatic
        fun P4(fragment: ScanFragment, step: IxrerexScanStep) {
            fragment.activity?.finish()
        }
    }
}
