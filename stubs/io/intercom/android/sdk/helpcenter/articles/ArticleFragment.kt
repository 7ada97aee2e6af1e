// Stand-in for the Intercom help center's article screen (io.intercom.android.sdk), which no registry serves.
// The real screen shows a help article; this stand-in shows none, so its tap handler (S4, the name the app's
// click listener calls) closes the screen.
package io.intercom.android.sdk.helpcenter.articles

import android.view.View
import androidx.fragment.app.Fragment

class ArticleFragment : Fragment() {
    companion object {
        @JvmStatic
        fun S4(fragment: ArticleFragment, view: View?) {
            fragment.activity?.finish()
        }

        /** The screen's other tap handler (O4, the name the app's click listener calls); it closes the screen too. */
        @JvmStatic
        fun O4(fragment: ArticleFragment, view: View?) {
            fragment.activity?.finish()
        }

        /** Another of the screen's tap handlers (N4, the name the app's click listener calls); it closes the screen too. */
        @JvmStatic
        fun N4(fragment: ArticleFragment, view: View?) {
            fragment.activity?.finish()
        }
    }
}
