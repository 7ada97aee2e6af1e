package actions

/**
 * What a screen asks its host to navigate to.
 */
sealed class NavigationAction {
    /** Opens the screen at [route]; null opens the login. */
    data class Open(val route: String?) : NavigationAction()
}
