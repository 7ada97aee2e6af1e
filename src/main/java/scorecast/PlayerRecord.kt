package scorecast

import com.evdavio.apiclient.data.models.inplay.eventlevel.MarketOutcomeModel

/**
 * One scorecast outcome as the coupon offers it: the player ([playerName], [name]), the team
 * ([eventName]) and the [score] it stands for, the texts shown for it ([scoreText], [label], [odd])
 * and the market's [outcome].
 */
class PlayerRecord(
    val playerName: String,
    val name: String,
    val eventName: String,
    val score: String,
    val scoreText: String,
    val label: String,
    val odd: String,
    val outcome: MarketOutcomeModel,
)
