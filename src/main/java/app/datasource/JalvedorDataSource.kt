package app.datasource

import app.format.BetCollection
import com.evdavio.feature.jalvedor.domain.JalvedorDataProvider

/**
 * The betslip calculator for one bet collection: the bets of [collection] as [provider] holds
 * them, shaped by [transformer].
 */
class JalvedorDataSource(
    val provider: JalvedorDataProvider,
    val transformer: JalvedorDataTransformer,
    val collection: BetCollection,
)
