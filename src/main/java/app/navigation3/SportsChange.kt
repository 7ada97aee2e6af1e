package app.navigation3

/**
 * A change to the sports list in the navigation: a sport expanded or collapsed, or sports added.
 */
sealed class SportsChange
