package app.pricechange

import jalvedor.action.JalvedorAction

/** The price-change notice's betslip actions. */
object PriceChangeConstants {

    /** A tapped row's price-change event, posted before the row's own call to action. */
    object PriceChangeEvents : JalvedorAction
}
