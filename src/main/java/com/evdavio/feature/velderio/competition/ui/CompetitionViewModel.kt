package com.evdavio.feature.velderio.competition.ui

import androidx.lifecycle.ViewModel
import app.compose.lambdas.CompetitionUiState
import kotlinx.coroutines.flow.MutableStateFlow
import provider.ResourceProvider
import tracking.Tracker
import velderio.featured.CompetitionHolder
import velderio.featured.CompetitionRepositoryWrapper
import velderio.featured.GetFeaturedWidgetsUseCase

/**
 * The competitions screen's view model: the screen's state, which a tab tap rewrites (app.compose.lambdas.AdaptedFunction).
 * app.velderio.di.diModule builds it from the featured use cases of competition.di.CompetitionModule and the
 * resource provider and tracker.
 */
class CompetitionViewModel(
    val getCompetitionUseCase: CompetitionHolder,
    val getCompetitionEventsUseCase: CompetitionRepositoryWrapper,
    val getWidgetsUseCase: GetFeaturedWidgetsUseCase,
    val resourceProvider: ResourceProvider,
    val tracker: Tracker,
) : ViewModel() {
    val uiState = MutableStateFlow(CompetitionUiState("", emptyList()))
}
