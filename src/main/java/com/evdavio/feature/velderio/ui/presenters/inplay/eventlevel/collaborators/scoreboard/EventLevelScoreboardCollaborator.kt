package com.evdavio.feature.velderio.ui.presenters.inplay.eventlevel.collaborators.scoreboard

import com.evdavio.commons.domain.state.AppState
import com.evdavio.feature.flags.FeatureFlag

/** The event-level screen's scoreboard collaborator, working from the [appState] and the [featureFlag]s. */
class EventLevelScoreboardCollaborator(val appState: AppState, val featureFlag: FeatureFlag)
