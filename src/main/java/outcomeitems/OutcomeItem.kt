package outcomeitems

import com.evdavio.apiclient.data.models.inplay.eventlevel.MarketOutcomeModel

/**
 * One outcome (its odds) as the event-level screen shows it: whether it is [selected] or [pending],
 * whether it [needsSelection] of a player and team first, its texts ([label], [sublabel]), its event
 * and the market outcome behind it ([model], [marketOutcome]).
 */
class OutcomeItem(
    val eventId: String,
    var selected: Boolean = false,
    var pending: Boolean = false,
    val needsSelection: Boolean = false,
    val label: String? = null,
    val sublabel: String? = null,
    val model: MarketOutcomeModel? = null,
    val marketOutcome: MarketOutcomeModel? = null,
)
