package ctcdata

import com.evdavio.core.api.push.PushGatewayService
import com.evdavio.feature.renbelor.zone.domain.api.CtcRetrofitService

/** The crack-the-code casino's repository over its service and the push gateway's service. */
class CasinoRepository(val ctcService: CtcRetrofitService, val pushGatewayService: PushGatewayService)
