/*
 * Reads portal data from the injected ObreVo service. One method fetches the whole portal response
 * and picks a single card by name. The other returns the translations status unchanged. Both calls
 * go through safeApiCall and return an ApiResult.
 */
package com.evdavio.feature.obrevo.domain.data.repository

import contract.ProblemCheckListRepository
import com.evdavio.apiclient.data.models.account.sgp.PortalCardModel
import com.evdavio.apiclient.data.models.account.sgp.PortalResponseModel
import com.evdavio.apiclient.data.models.account.sgp.PortalTranslationsStatus
import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService
import com.evdavio.core.api.extensions.ErrorResponse
import javax.inject.Inject
import apiresult.ApiError
import apiresult.ApiResult
import apiresult.mapSuccess
import apiresult.safeApiCall

class ProblemCheckListRepositoryImpl @Inject constructor(
    private val api: SaferGamblingPortalApiService.ObreVo
) : ProblemCheckListRepository {

    /**
     * Fetches the full portal on every call and matches cards by exact, case-sensitive name. When
     * names repeat, the first card in list order wins.
     */
    override suspend fun getProblemCheckList(problemCheckListName: String): ApiResult<PortalCardModel, ApiError> {
        return safeApiCall { api.getPortal() }
            .mapSuccess { portalResponseModel: PortalResponseModel ->
                // pick the card whose name matches the requested check list, if any
                portalResponseModel.cards.firstOrNull { it.name == problemCheckListName }
            }
    }

    /**
     * Unlike getProblemCheckList, the error type here is ErrorResponse rather than ApiError, and
     * the success value is not mapped.
     */
    override suspend fun getTranslations(): ApiResult<PortalTranslationsStatus, ErrorResponse> {
        return safeApiCall { api.getTranslations() }
    }
}
