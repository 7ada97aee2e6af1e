package outcomes

import app.betting.Market

/**
 * The markets of one event row and the direction their outcomes are laid out in.
 */
data class OutcomesTemplate(
    val markets: List<Market>,
    val orientation: Orientation,
) {
    enum class Orientation { Vertical }
}
