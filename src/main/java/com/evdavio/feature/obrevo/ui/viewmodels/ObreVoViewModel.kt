package com.evdavio.feature.obrevo.ui.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import togglestate.ToggleState

/**
 * The safer-gambling portal screen. A step hands its result back here; null means the user left the
 * step without one.
 */
class ObreVoViewModel : ViewModel() {
    private val mutableResult = MutableStateFlow<Any?>(null)
    val result: StateFlow<Any?> = mutableResult

    /** The portal's selectable entry, if the screen has one; it follows [selectionState]. */
    val portalState = MutableStateFlow<ToggleState?>(null)

    /** Whether the user selected the portal's entry. */
    val selectionState = MutableStateFlow(false)

    fun onResult(result: Any?) {
        mutableResult.value = result
    }
}
