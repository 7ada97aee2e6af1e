package com.evdavio.feature.obrevo.domain.data.repository

import apiresult.ApiResult
import apiresult.safeApiCall
import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService
import com.evdavio.core.api.extensions.ErrorResponse
import com.evdavio.core.api.models.StatusBaseModel
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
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
        when (val result = safeApiCall { api.postTimeout(credentials) }) {
            is ApiResult.Success -> result
            is ApiResult.Failure -> ApiResult.Failure(ErrorResponse(result.error.code, reason(result.error.message)))
        }

    private fun reason(body: String?): String? = runCatching {
        jacksonObjectMapper().readValue(body, StatusBaseModel::class.java).status.extraInfo.nsLocalizedDescription
    }.getOrNull() ?: body
}
