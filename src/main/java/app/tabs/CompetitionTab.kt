package app.tabs

/**
 * One tab of the competitions screen: its [title] and the [url] of its content; [isFeatured] marks the
 * "Featured" tab; [id] is what a tap reports and what the selection compares.
 */
data class CompetitionTab(
    val title: String,
    val url: String,
    val isFeatured: Boolean,
    val id: Int,
    val isSelected: Boolean,
)
