package ctc

import com.evdavio.core.api.push.PushGatewayService
import com.evdavio.feature.renbelor.zone.domain.api.CtcRetrofitService

/** The crack-the-code zone's repository over its REST [service] and the push gateway's [pushGatewayService]. */
class CtcRepositoryImpl(
    @JvmField val service: CtcRetrofitService,
    @JvmField val pushGatewayService: PushGatewayService,
) : CtcRepository
