package evtavio

import app.evtavio.repository.EvtaVioApi
import feature.evtavio.datasource.EvtaVioDataSource

/** The placed bets' repository over the bets [api] and the local [dataSource]. */
class EvtaVioRepository(val api: EvtaVioApi, val dataSource: EvtaVioDataSource)
