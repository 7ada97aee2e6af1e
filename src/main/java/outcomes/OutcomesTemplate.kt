package outcomes

import app.betting.Market

/**
 * The markets of one event row, the header lines they come with and the direction their outcomes
 * are laid out in.
 */
data class OutcomesTemplate(
    val markets: List<Market>,
    val title: String = "",
    val subtitle: String = "",
    val orientation: Orientation,
) {
    enum class Orientation { Vertical, Horizontal }
}
