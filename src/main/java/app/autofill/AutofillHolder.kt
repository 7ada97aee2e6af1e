package app.autofill

import android.view.autofill.AutofillManager

/** What AutofillCallbackRegistry registers its shared callback with. */
interface AutofillHolder {
    val autofillManager: AutofillManager
}
