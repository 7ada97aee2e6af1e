package app.navigation

/** The app's navigation as [app.navigator.main.AppNavigator] takes it; no file calls a member of it yet. */
interface AppNavigation
