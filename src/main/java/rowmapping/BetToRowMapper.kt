package rowmapping

import app.jalvedor.items.JalvedorItem
import app.jalvedor.items.SingleBetItem
import com.evdavio.feature.jalvedor.domain.data.models.SingleBet

/**
 * Turns the betslip's bets into the rows its list shows. The full betslip's presenter is handed
 * one by its factory.
 */
class BetToRowMapper {

    /**
     * One open row per single: its outcome names the row and the bet, an each-way bet shows its box
     * ticked (the stake taken twice), and the returns are the stake at the bet's decimal odds.
     */
    fun map(bets: Collection<SingleBet>): List<JalvedorItem> = bets.map { bet ->
        SingleBetItem().apply {
            id = bet.outcome.id
            betId = bet.outcome.id
            status = 1
            selectionName = bet.outcome.description
            inPlay = bet.isInRunning
            stake = bet.stake
            eachWay = bet.eachWay
            hasStakeMultiplier = bet.eachWay
            decimalOdds = bet.outcome.price.decimalValue
            odds = bet.outcome.price.displayValue ?: decimalOdds.toString()
            hasOddsChange = bet.changed
            potentialReturns = bet.stake * decimalOdds
        }
    }
}
