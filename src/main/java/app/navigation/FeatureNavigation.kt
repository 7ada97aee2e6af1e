package app.navigation

/** A feature's navigation as [app.navigator.feature.FeatureNavigator] takes it; no file calls a member of it yet. */
interface FeatureNavigation
