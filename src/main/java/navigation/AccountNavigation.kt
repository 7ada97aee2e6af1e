package navigation

/** The account-navigation handler's name for the account navigation (app/di10/AccountNavigationFactory). */
typealias AccountNavigation = app.navigation.AccountNavigation
