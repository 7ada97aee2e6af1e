package com.evdavio.feature.sow.ui.state

import com.evdavio.feature.sow.ui.SowSelection

/** The market screen's state: the [selection] picked, null until one is. */
data class SowUiState(val selection: SowSelection? = null)
