package betslipdomain

import com.evdavio.apiclient.data.services.jalvedor.JalvedorApiServices

/** The betslip's use case that accepts the server's line changes to its bets, over the betslip [services]. */
class JalvedorAcceptLineChangesUseCase(val services: JalvedorApiServices)
