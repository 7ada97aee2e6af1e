package priceitup

import com.evdavio.core.bus.Bus

/**
 * A price-it-up row: an [outcome] of event [eventId] at [price], whose taps are posted on [bus];
 * [isPriceItUp] is false for an automated suggestion.
 */
class PriceItUpItem(
    val bus: Bus,
    val outcome: Outcome,
    val eventId: String,
    val isPriceItUp: Boolean = true,
    val price: String? = null,
) {

    /** The row's outcome; [editUri] opens it for editing in the bet builder. */
    data class Outcome(val editUri: String, val isOutcomeNotAvailable: Boolean = false)
}
