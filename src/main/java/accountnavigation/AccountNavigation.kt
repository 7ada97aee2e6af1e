package accountnavigation

/** The DI wiring's name for the account navigation. */
typealias AccountNavigation = app.navigation.AccountNavigation
