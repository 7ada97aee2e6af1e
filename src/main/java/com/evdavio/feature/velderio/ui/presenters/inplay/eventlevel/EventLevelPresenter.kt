package com.evdavio.feature.velderio.ui.presenters.inplay.eventlevel

import app.ui.EventLevelView

/** The in-play event-level screen's presenter; [attachedView] is the screen while it is shown, else null. */
class EventLevelPresenter {
    var attachedView: EventLevelView? = null

    /** Whether the overlay over the event's content is hidden (set with the overlay's visibility). */
    var isOverlayHidden = false
}
