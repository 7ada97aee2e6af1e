/*
 * Keeps the biometric sign-in choice in local storage and mirrors it into a StateFlow for the
 * screen. Each toggle writes storage first and then publishes the new state.
 */
package app.composables

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import storage.LocalStorage

/** Reads and switches the stored biometric sign-in choice (BIOMETRICS_ENABLED, as the PIN set-up saves it). */
class SecuritySettingsViewModel(private val localStorage: LocalStorage) : ViewModel() {

    /**
     * Storage is read only here, at construction. A change written to BIOMETRICS_ENABLED elsewhere
     * later is not seen until a new view model is made.
     */
    private val state = MutableStateFlow(stateOf(localStorage.hasFlag(BIOMETRICS_ENABLED)))
    val uiState: StateFlow<SecuritySettingsUiState> = state.asStateFlow()

    fun biometricsTriggered(checked: Boolean) {
        localStorage.putBoolean(BIOMETRICS_ENABLED, checked)
        state.value = stateOf(checked)
    }

    /**
     * Inverts the flag: enabled true gives promptOffered false, and false gives true.
     */
    private fun stateOf(enabled: Boolean) = SecuritySettingsUiState(
        SecuritySettingsUiState.SecuritySettings(SecuritySettingsUiState.BiometricsFlags(promptOffered = !enabled))
    )

    private companion object {
        const val BIOMETRICS_ENABLED = "BIOMETRICS_ENABLED"
    }
}
