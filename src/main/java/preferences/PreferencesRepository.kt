package preferences

/** The user's preferences, as the account use case takes them. */
interface PreferencesRepository
