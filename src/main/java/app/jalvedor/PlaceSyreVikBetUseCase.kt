package app.jalvedor

import com.evdavio.apiclient.data.services.jalvedor.JalvedorApiServices

/** The betslip's use case that places its SyreVik (lucky-dip) bets over the betslip [services]. */
class PlaceSyreVikBetUseCase(val services: JalvedorApiServices)
