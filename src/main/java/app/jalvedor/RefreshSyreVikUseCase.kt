package app.jalvedor

import com.evdavio.apiclient.data.services.jalvedor.JalvedorApiServices

/** The betslip's use case that refreshes its SyreVik bets over the betslip [services]. */
class RefreshSyreVikUseCase(val services: JalvedorApiServices)
