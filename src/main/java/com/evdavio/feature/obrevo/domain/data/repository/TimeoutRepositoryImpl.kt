package com.evdavio.feature.obrevo.domain.data.repository

import apiresult.ApiResult
import apiresult.safeApiCall
import apiresult.withServerReason
import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService
import com.evdavio.core.api.extensions.ErrorResponse
import com.evdavio.pgate.data.services.PushGatewayTimeoutService
import javax.inject.Inject
import limitsdata.LimitsRepository
import portal.PortalRepository
import portal.TimeoutContent
import portal.TimeoutCredentials
import portal.TimeoutStatus

/**
 * The safer-gambling portal's time-out data: the portal's service and the push gateway's
 * time-out updates. The limits, time-out history and portal use cases take it.
 */
class TimeoutRepositoryImpl @Inject constructor(
    private val api: SaferGamblingPortalApiService.ObreVo,
    private val timeoutService: PushGatewayTimeoutService,
) : LimitsRepository, PortalRepository {

    /** The time-out screen's periods and texts. */
    suspend fun getTimeoutContent(): ApiResult<TimeoutContent, ErrorResponse> = safeApiCall { api.getTimeout() }

    /** Starts the time-out of [credentials]' period; the server checks the password and says why it refuses. */
    suspend fun requestTimeout(credentials: TimeoutCredentials): ApiResult<TimeoutStatus, ErrorResponse> =
        safeApiCall { api.postTimeout(credentials) }.withServerReason()

    override fun timeoutUpdates(userNumber: String) = timeoutService.get(userNumber)
}
