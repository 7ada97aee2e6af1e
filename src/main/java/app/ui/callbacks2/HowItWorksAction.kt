package app.ui.callbacks2

import android.view.View

/** What a tap on a "How does it work?" heading does; the heading hands it the tapped view. */
fun interface HowItWorksAction {
    fun onClick(view: View)
}
