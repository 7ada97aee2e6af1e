/*
 * One shared autofill callback that is registered with, and unregistered from, a holder's
 * AutofillManager.
 */
package app.autofill

import android.view.autofill.AutofillManager

object AutofillCallbackRegistry : AutofillManager.AutofillCallback() {
    fun register(holder: AutofillHolder) {
        holder.autofillManager.registerCallback(this)
    }

    fun unregister(holder: AutofillHolder) {
        holder.autofillManager.unregisterCallback(this)
    }
}
