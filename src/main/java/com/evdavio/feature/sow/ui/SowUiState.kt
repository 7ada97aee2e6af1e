package com.evdavio.feature.sow.ui

/** The market screen's state. */
sealed class SowUiState {
    /** The market shown, null while there is none. */
    data class Content(val market: SowMarket?) : SowUiState()
}

/** A market: its [selections] (null when it lists none) and its [mainSelection]. */
data class SowMarket(val selections: List<Any>?, val mainSelection: Any)
