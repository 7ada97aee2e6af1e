// Stand-in for the identity-verification SDK's rejection screen (com.ixrerex.defaultui), which no registry serves.
// The real screen tells the customer the document was rejected; this stand-in has nothing to show, so its tap handler
// (N4, the name the app's click listener calls) closes the SDK's screen, as DigitalIdentityFragment does.
package com.ixrerex.defaultui.view

import android.view.View
import androidx.fragment.app.Fragment

class RejectFragment : Fragment() {
    companion object {
        @JvmStatic
        fun N4(fragment: RejectFragment, view: View?) {
            fragment.activity?.finish()
        }
    }
}
