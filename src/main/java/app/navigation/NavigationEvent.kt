package app.navigation

import app.consent.ConsentType

/** A navigation step posted on a screen's bus. */
sealed class NavigationEvent {
    /** Open the consent screen of [type]. */
    data class Open(val type: ConsentType) : NavigationEvent()
}
