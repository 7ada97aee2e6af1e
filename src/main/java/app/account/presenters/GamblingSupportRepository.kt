package app.account.presenters

import apiresult.ApiResult
import com.evdavio.apiclient.data.models.account.sgp.PortalSupportCard
import com.evdavio.core.api.extensions.ErrorResponse

/** Where the support organisations of the gambling-support page come from. */
interface GamblingSupportRepository {
    suspend fun getSupportCards(): ApiResult<List<PortalSupportCard>, ErrorResponse>
}
