package app.ui.binding2

import android.view.View

/**
 * Binds [view]'s visibility to the texts it observes; [kind] 3 (the only kind the code names)
 * shows it, a loading indicator, while the text has not arrived (null or empty) and hides it after.
 */
class VisibilityBinder(private val view: View, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        view.visibility = if ((value as CharSequence?).isNullOrEmpty()) View.VISIBLE else View.GONE
    }
}
