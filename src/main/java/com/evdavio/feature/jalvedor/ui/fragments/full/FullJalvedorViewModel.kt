package com.evdavio.feature.jalvedor.ui.fragments.full

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import model.LogoModel

/** The full betslip's drawn state: the stream logo overlay over it, none until one is set. */
class FullJalvedorViewModel : ViewModel() {
    val uiState = MutableStateFlow<LogoModel?>(null)
}
