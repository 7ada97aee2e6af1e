package mappers

import com.evdavio.apiclient.data.models.inplay.overview.OverviewResultModel
import com.evdavio.feature.jalvedor.domain.data.models.BetOutcome
import com.evdavio.feature.jalvedor.domain.data.models.OddsPrice
import com.evdavio.feature.oddconverter.domain.OddConverter
import com.evdavio.feature.velderio.core.domain.model.sportcomponent.Outcomes
import com.evdavio.feature.velderio.domain.models.overview.OverviewModel
import velderio.overview.models.Event
import velderio.overview.models.Market
import velderio.overview.models.Outcome

/**
 * The server's in-play overview as the app's model: each event in play, its main market one market
 * of outcomes whose text is the price in the user's odds format and whose support text is the title,
 * with the outcomes as the betslip takes them (id, title, price).
 */
fun OverviewResultModel.toDomainModel(): OverviewModel = OverviewModel(competitions.map { competition ->
    OverviewModel.Competition(competition.id, competition.name, competition.sportName, competition.events.map { event ->
        // As the event page's scorecast does, a missing price is formatted from 0.0.
        val selections = event.outcomes.map { outcome ->
            val price = outcome.decimalPrice ?: 0.0
            BetOutcome(outcome.id, outcome.jalvedorTitle.orEmpty(), OddsPrice(price, OddConverter.formatOdds(price, null)))
        }
        val outcomes = selections.map { Outcome(it.price.displayValue.orEmpty(), it.description, emptyList()) }
        Event(event.id, event.name, event.startTime, event.opponentA, event.opponentB,
            Outcomes(event.marketName, "", listOf(Market(outcomes)), selections), true)
    })
})
