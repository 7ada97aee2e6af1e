package com.evdavio.feature.velderio.competition.ui

import androidx.lifecycle.ViewModel
import app.compose.lambdas.CompetitionUiState
import kotlinx.coroutines.flow.MutableStateFlow

/** The competitions screen's view model: the screen's state, which a tab tap rewrites (app.compose.lambdas.AdaptedFunction). */
class CompetitionViewModel : ViewModel() {
    val uiState = MutableStateFlow(CompetitionUiState("", emptyList()))
}
