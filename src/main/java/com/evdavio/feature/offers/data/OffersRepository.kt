package com.evdavio.feature.offers.data

import apiresult.ApiResult
import apiresult.map
import apiresult.safeApiCall
import apiresult.withServerReason
import com.evdavio.apiclient.data.services.offers.OffersApiService
import com.evdavio.core.api.extensions.ErrorResponse
import offers.OffersState

/** The customer's offers, as the offers feed, list and details screens read them. */
class OffersRepository(private val service: Lazy<OffersApiService>) {

    suspend fun offers(): ApiResult<OffersState, ErrorResponse> =
        safeApiCall { service.value.offers() }.map { OffersState(it.title, it.offers) }

    /** Opts in to [offerId]; a refusal carries the server's reason as its message. */
    suspend fun optIn(offerId: String): ApiResult<OffersState, ErrorResponse> =
        safeApiCall { service.value.optIn(offerId) }.withServerReason().map { OffersState(it.title, it.offers) }
}
