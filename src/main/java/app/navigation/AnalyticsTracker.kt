package app.navigation

/**
 * The call-to-action navigator: screens hand it the actions that lead elsewhere in the app.
 */
interface AnalyticsTracker
