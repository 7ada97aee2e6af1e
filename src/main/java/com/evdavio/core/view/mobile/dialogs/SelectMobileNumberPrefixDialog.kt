package com.evdavio.core.view.mobile.dialogs

import androidx.fragment.app.DialogFragment

/** Picks a mobile number's country prefix; [notifyPrefixSelected] hands the chosen [selectedPrefix] to [onPrefixSelected]. */
class SelectMobileNumberPrefixDialog : DialogFragment() {

    var selectedPrefix: String = ""

    var onPrefixSelected: ((String) -> Unit)? = null

    fun notifyPrefixSelected() {
        onPrefixSelected?.invoke(selectedPrefix)
    }
}
