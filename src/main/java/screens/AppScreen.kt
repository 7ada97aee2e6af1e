package screens

/** The app's screens, as the factories name them. */
enum class AppScreen {
    CASINO_LOBBY,
}
