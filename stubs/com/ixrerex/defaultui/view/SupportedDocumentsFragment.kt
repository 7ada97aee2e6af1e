// Stand-in for the identity-verification SDK's list of supported documents (com.ixrerex.defaultui), which no
// registry serves. The real list lets the customer pick the document to scan; this stand-in can't scan any, so
// its tap handler (O4, the name the app's click listener calls) closes the SDK's screen.
package com.ixrerex.defaultui.view

import android.view.View
import androidx.fragment.app.Fragment

class SupportedDocumentsFragment : Fragment() {
    companion object {
        @JvmStatic
        fun O4(fragment: SupportedDocumentsFragment, view: View) {
            fragment.activity?.finish()
        }
    }
}
