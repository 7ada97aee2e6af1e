package app.pricechange

import jalvedor.action.JalvedorAction

/** The price-change notice's betslip actions. */
object PriceChangeConstants {

    /** A tapped row's price-change event, posted before the row's own call to action. */
    object PriceChangeEvents : JalvedorAction {
        /** The tap on the notice: this event, under the name the notice's close button reads. */
        @JvmField val CLICK = this
    }
}
