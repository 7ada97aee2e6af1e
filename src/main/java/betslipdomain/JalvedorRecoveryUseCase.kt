package betslipdomain

import com.evdavio.apiclient.data.services.jalvedor.JalvedorApiServices

/** The betslip's use case that recovers its bets over the betslip [services]. */
class JalvedorRecoveryUseCase(val services: JalvedorApiServices)
