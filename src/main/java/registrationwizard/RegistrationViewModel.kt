package registrationwizard

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The registration wizard's screen state: the terms version the registration is on, and its loading and error flags. */
class RegistrationViewModel : ViewModel() {
    val uiState = MutableStateFlow(RegistrationUiState())
}

data class RegistrationUiState(
    val termsConditionsVersion: String? = null,
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
)
