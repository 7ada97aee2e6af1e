package outcomemapping

import com.evdavio.apiclient.data.models.inplay.eventlevel.MarketOutcomeModel
import com.evdavio.apiclient.data.models.inplay.eventlevel.MarketResultModel

/** An outcome as the bet slip takes it from an event-level coupon: its texts, its market and the market's outcome. */
data class MappedOutcome(
    val label: String,
    val sublabel: String,
    val market: MarketResultModel,
    val outcome: MarketOutcomeModel,
)

/** Maps a coupon's picked outcome to what the bet slip takes. */
object OutcomeMapper {
    @JvmStatic
    fun toOutcome(label: String, sublabel: String, market: MarketResultModel, outcome: MarketOutcomeModel): MappedOutcome =
        MappedOutcome(label, sublabel, market, outcome)
}
