package app.navigator.main

import app.navigation.AppNavigation

/** The main screen's navigator over [navigation], as the app's DI builds it; no file calls a member of it yet. */
class AppNavigator(val navigation: AppNavigation)
