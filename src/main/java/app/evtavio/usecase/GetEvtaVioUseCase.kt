package app.evtavio.usecase

import app.evtavio.repository.EvtaVioApi

/** The placed-bets use case over [api], as the app's DI builds it; no file calls a member of it yet. */
class GetEvtaVioUseCase(val api: EvtaVioApi)
