/*
 * Applies a self-exclusion as a one-shot Rx request. The SelfExclusionRequest's cause and period
 * ids are posted to the API, and the status model it returns passes on unchanged.
 */
package selfexclusion

import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService
import com.evdavio.core.api.models.StatusBaseModel
import io.reactivex.Single
import io.reactivex.functions.Function
import request.SingleRequest
import retrofit2.Response
import javax.inject.Inject

/** Applies a self-exclusion for the chosen cause and period. */
class PostSelfExclusion @Inject constructor(private val api: SaferGamblingPortalApiService.SelfExclusion) :
    SingleRequest<StatusBaseModel, StatusBaseModel, SelfExclusionRequest>() {

    /**
     * The request goes to the API as given; nothing here checks the ids first.
     */
    override fun createSource(params: SelfExclusionRequest): Single<Response<StatusBaseModel>> = api.postSelfExclusion(params)

    override fun createTransformer(params: SelfExclusionRequest) = Function<StatusBaseModel, StatusBaseModel> { it }
}
