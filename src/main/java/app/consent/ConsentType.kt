package app.consent

/** The consent screens a navigation event opens. */
enum class ConsentType {
    SETTINGS,
}
