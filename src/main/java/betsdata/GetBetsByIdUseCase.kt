package betsdata

/** The placed bets read by id: the use case that GeneralServiceFactory kind 2 builds over the bets' API. */
typealias GetBetsByIdUseCase = app.evtavio.usecase.RefreshEvtaVioUseCase
