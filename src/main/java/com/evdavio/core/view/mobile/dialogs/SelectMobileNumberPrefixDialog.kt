package com.evdavio.core.view.mobile.dialogs

import androidx.fragment.app.DialogFragment
import com.lamudi.phonefield.Country

/** Picks a mobile number's country prefix; [notifyPrefixSelected] hands the chosen [selectedPrefix] to [onPrefixSelected]. */
class SelectMobileNumberPrefixDialog : DialogFragment() {

    var selectedPrefix: String = ""

    var onPrefixSelected: ((String) -> Unit)? = null

    /** The countries the picker offers. */
    var countries: List<Country> = emptyList()

    fun notifyPrefixSelected() {
        onPrefixSelected?.invoke(selectedPrefix)
    }

    companion object {
        const val TAG = "SelectMobileNumberPrefixDialog"

        /** A picker over [countries], with [selectedPrefix] the prefix the field shows now. */
        @JvmStatic
        fun getInstance(selectedPrefix: String, countries: List<Country>) = SelectMobileNumberPrefixDialog().also {
            it.selectedPrefix = selectedPrefix
            it.countries = countries
        }
    }
}
