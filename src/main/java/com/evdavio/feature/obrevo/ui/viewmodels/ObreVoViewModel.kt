package com.evdavio.feature.obrevo.ui.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The safer-gambling portal screen. A step hands its result back here; null means the user left the
 * step without one.
 */
class ObreVoViewModel : ViewModel() {
    private val mutableResult = MutableStateFlow<Any?>(null)
    val result: StateFlow<Any?> = mutableResult

    fun onResult(result: Any?) {
        mutableResult.value = result
    }
}
