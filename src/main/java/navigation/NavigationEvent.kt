package navigation

import com.evdavio.bottombar.data.model.Section

/** A navigation step a screen's callback sends to its host. */
sealed class NavigationEvent {
    data object Back : NavigationEvent()

    /** Go to [section] of the main screen. */
    data class Target(val section: Section) : NavigationEvent()
}
