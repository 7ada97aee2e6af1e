package rowmodels

import rows.BaseRow

/**
 * A quick-launch row for a fixture's bet builder: [title] and [subtitle] show while [text] is not
 * empty; a placeholder row with no text shows a fixed message instead.
 */
class ScorecastRow(
    val fixtureId: String,
    val pellaDexFormApiToken: String,
    val title: String,
    val subtitle: String,
    val text: String,
    val isPlaceholder: Boolean = false,
    val highlighted: Boolean = false,
) : BaseRow
