package priceitup

import com.evdavio.core.bus.Bus

/** A price-it-up row: an [outcome] of event [eventId], whose taps are posted on [bus]. */
class PriceItUpItem(val bus: Bus, val outcome: Outcome, val eventId: String) {

    /** The row's outcome; [editUri] opens it for editing in the bet builder. */
    data class Outcome(val editUri: String)
}
