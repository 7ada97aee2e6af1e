package com.evdavio.feature.renbelor.zone.ui.presentation

/** What the crack-the-code zone's screen tells its view model. */
object ZoneActions {
    sealed class Action {
        /** The zone's screen is ready for its content. */
        object Ready : Action()
    }
}
