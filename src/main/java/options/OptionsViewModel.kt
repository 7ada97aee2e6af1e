package options

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Holds the option the customer picked from a list of options. */
class OptionsViewModel : ViewModel() {

    val selectedOption = MutableLiveData<String>()

    fun onOptionSelected(option: String) {
        selectedOption.value = option
    }
}
