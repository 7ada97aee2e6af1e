package app.evtavio.usecase

import app.evtavio.repository.EvtaVioApi

/** Refreshes the placed bets over [api], as the app's DI builds it; no file calls a member of it yet. */
class RefreshEvtaVioUseCase(val api: EvtaVioApi)
