package contract

import apiresult.ApiError
import apiresult.ApiResult
import com.evdavio.apiclient.data.models.account.sgp.PortalCardModel
import com.evdavio.apiclient.data.models.account.sgp.PortalTranslationsStatus
import com.evdavio.core.api.extensions.ErrorResponse

/** The problem-gambling check lists of the safer-gambling portal, and the portal's texts. */
interface ProblemCheckListRepository {
    suspend fun getProblemCheckList(problemCheckListName: String): ApiResult<PortalCardModel, ApiError>
    suspend fun getTranslations(): ApiResult<PortalTranslationsStatus, ErrorResponse>
}
