package app.jalvedor.items

import com.evdavio.feature.oddconverter.domain.OddConverter

/**
 * A bet the betslip has placed, as its list shows it: the bet's name, its detail lines under
 * [label], whether each way was placed, and its odds ([newOdds] when the price changed on placing).
 */
class BetsPlacedItem(
    val betName: String,
    val label: String,
    val firstLine: String,
    val secondLine: String,
    val eachWayPlaced: Boolean,
    val odds: String,
    val oddsChanged: Boolean,
    val newOdds: String,
    val oddConverter: OddConverter = OddConverter,
)
