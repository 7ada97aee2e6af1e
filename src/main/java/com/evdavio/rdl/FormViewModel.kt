package com.evdavio.rdl

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A form whose [modifiers] offer options to choose from: the chosen option's position and value,
 * and whether the form can be sent ([valid]).
 */
open class FormViewModel : ViewModel() {

    /** One choice of the form: the [value] it sends, shown as is. */
    class Option(val value: String)

    /** The options that the form offers. */
    class Modifiers(val options: List<Option>)

    /** Setting them checks the form anew. */
    var modifiers: Modifiers? = null
        set(value) {
            field = value
            validateForm()
        }

    val selectedIndex = MutableLiveData<Int>()
    val selectedValue = MutableLiveData<String>()
    val valid = MutableLiveData(true)

    /** Chooses the option at [position]; a position past the options changes nothing. */
    fun select(position: Int) {
        val data = modifiers?.options?.getOrNull(position) ?: return
        selectedIndex.value = position
        selectedValue.value = data.value
        validateForm()
    }

    /** A form without options is valid; one with options once one of them is chosen. */
    fun validateForm() {
        val options = modifiers?.options.orEmpty()
        valid.value = options.isEmpty() || options.any { it.value == selectedValue.value }
    }
}
