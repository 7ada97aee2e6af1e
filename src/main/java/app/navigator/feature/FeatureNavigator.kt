package app.navigator.feature

import app.navigation.FeatureNavigation

/** A feature's navigator over [navigation], as the app's DI builds it; no file calls a member of it yet. */
class FeatureNavigator(val navigation: FeatureNavigation)
