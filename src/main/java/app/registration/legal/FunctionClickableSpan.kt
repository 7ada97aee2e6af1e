/*
 * Clickable span whose click runs the given lambda, ignoring the clicked view.
 */
package app.registration.legal

import android.text.style.ClickableSpan
import android.view.View

class FunctionClickableSpan(val action: () -> Unit) : ClickableSpan() {
    override fun onClick(view: View) {
        action()
    }
}
