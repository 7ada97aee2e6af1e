package app.navigation.topnav

/** One tab of the top navigation as the app shows it: the feature it opens, whether it is on, its place and link. */
data class TopNavViewModel(
    val featureName: String,
    val isActive: Boolean,
    val position: Int,
    val linkTarget: String?,
)
