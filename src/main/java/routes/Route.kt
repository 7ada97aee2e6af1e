package routes

/** Where a [navigation.Navigator] can lead. */
sealed class Route {
    /** Leave the screen whose request was in progress. */
    class CloseProgress : Route()
}
