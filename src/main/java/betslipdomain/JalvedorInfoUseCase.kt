package betslipdomain

import com.evdavio.apiclient.data.services.jalvedor.JalvedorApiServices

/** The betslip's use case that loads the betslip's info, over the betslip [services]. */
class JalvedorInfoUseCase(val services: JalvedorApiServices)
