package navigation

/** A navigation step a screen's callback sends to its host. */
sealed class NavigationEvent {
    data object Back : NavigationEvent()
}
