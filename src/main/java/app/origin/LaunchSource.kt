package app.origin

/** Where in the app a casino game was launched from. */
enum class LaunchSource {
    BOTTOM_BAR,
}
