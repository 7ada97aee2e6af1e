// Stand-in for the identity-verification SDK's document selection screen (com.ixrerex.defaultui), which no
// registry serves. The real screen scans the document that is picked; this stand-in can't scan, so its pick
// handler (N4, the name the app's click listener calls) closes the SDK's screen, as SupportedDocumentsFragment does.
package com.ixrerex.defaultui.view

import android.view.View
import androidx.fragment.app.Fragment
import com.ixrerex.sdk.document.IxrerexPhysicalDocument

class DocumentSelectionFragment : Fragment() {
    companion object {
        @JvmStatic
        fun N4(fragment: DocumentSelectionFragment, document: IxrerexPhysicalDocument, view: View) {
            fragment.activity?.finish()
        }

        /** The screen's other tap handler (P4, the name the app's click listener calls); it closes the SDK's screen too. */
        @JvmStatic
        fun P4(fragment: DocumentSelectionFragment, view: View?) {
            fragment.activity?.finish()
        }

        /** The screen's help tap handler (O4, the name the app's click listener calls); it closes the SDK's screen too. */
        @JvmStatic
        fun O4(fragment: DocumentSelectionFragment, view: View?) {
            fragment.activity?.finish()
        }
    }
}
