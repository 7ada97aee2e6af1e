/*
 * Gives the GamblingSupportRepository interface the gambling-support organisations from the
 * safer-gambling portal's service, as a list of cards.
 */
package com.evdavio.feature.obrevo.domain.data.repository

import app.account.presenters.GamblingSupportRepository
import apiresult.ApiResult
import apiresult.map
import apiresult.safeApiCall
import com.evdavio.apiclient.data.models.account.sgp.PortalSupportCard
import com.evdavio.apiclient.data.models.account.sgp.PortalSupportCards
import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService
import com.evdavio.core.api.extensions.ErrorResponse
import javax.inject.Inject

class GamblingSupportRepositoryImpl @Inject constructor(
    private val api: SaferGamblingPortalApiService.ObreVo
) : GamblingSupportRepository {

    /**
     * The service's answer goes through safeApiCall, and map hands a successful PortalSupportCards
     * to mapSupportCards to unwrap its cards.
     */
    override suspend fun getSupportCards(): ApiResult<List<PortalSupportCard>, ErrorResponse> =
        safeApiCall { api.getSupportCards() }.map(::mapSupportCards)

    companion object {
        /** The organisations of a server answer, in its order. */
        @JvmStatic
        fun mapSupportCards(supportCards: PortalSupportCards): List<PortalSupportCard> = supportCards.cards
    }
}
