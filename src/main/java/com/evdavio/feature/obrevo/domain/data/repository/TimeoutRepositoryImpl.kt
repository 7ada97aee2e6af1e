package com.evdavio.feature.obrevo.domain.data.repository

import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService
import com.evdavio.pgate.data.services.PushGatewayTimeoutService
import javax.inject.Inject
import limitsdata.LimitsRepository
import portal.PortalRepository

/**
 * The safer-gambling portal's time-out data: the portal's service and the push gateway's
 * time-out updates. The limits, time-out history and portal use cases take it.
 */
class TimeoutRepositoryImpl @Inject constructor(
    private val api: SaferGamblingPortalApiService.ObreVo,
    private val timeoutService: PushGatewayTimeoutService,
) : LimitsRepository, PortalRepository
