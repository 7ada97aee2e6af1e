package com.evdavio.feature.jalvedor.ui.fragments.mini

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Opens and closes the quick betslip's panel. Each change carries how long, in milliseconds, the
 * panel takes to open or close; the screen that shows the panel follows [changes].
 */
class PanelController {

    data class Change(val expanded: Boolean, val durationMs: Int)

    private val state = MutableStateFlow(Change(expanded = true, durationMs = 0))
    val changes: StateFlow<Change> = state.asStateFlow()

    fun expand(durationMs: Int) {
        state.value = Change(true, durationMs)
    }

    fun collapse(durationMs: Int) {
        state.value = Change(false, durationMs)
    }
}
