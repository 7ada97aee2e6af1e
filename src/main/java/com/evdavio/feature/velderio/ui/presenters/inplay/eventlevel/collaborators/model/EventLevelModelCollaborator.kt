package com.evdavio.feature.velderio.ui.presenters.inplay.eventlevel.collaborators.model

/** The in-play event screen's model: [lastTimestamp] is the time of the latest market summary it took. */
class EventLevelModelCollaborator {
    var lastTimestamp: Long = 0
}
