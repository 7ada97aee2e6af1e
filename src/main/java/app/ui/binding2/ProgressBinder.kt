package app.ui.binding2

import android.view.View

/** Shows [view], a loading indicator, each time a new selection (a tab) starts a request. */
class ProgressBinder(private val view: View) : (Any?) -> Unit {
    override fun invoke(selection: Any?) {
        view.visibility = View.VISIBLE
    }
}
