/*
 * Loads the self-exclusion page data as a one-shot Rx request. The source is the API's
 * self-exclusion call. The transformer passes the loaded page data on unchanged.
 */
package selfexclusion

import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService
import io.reactivex.Single
import io.reactivex.functions.Function
import pagedata.SelfExclusionPageData
import request.SingleRequest
import retrofit2.Response
import javax.inject.Inject

/** Loads the self-exclusion page: its periods, causes, texts and support cards. */
class GetCardSelfExclusion @Inject constructor(private val api: SaferGamblingPortalApiService.SelfExclusion) :
    SingleRequest<SelfExclusionPageData, SelfExclusionPageData, Any?>() {

    /**
     * Every call starts a fresh API request; params is never read.
     */
    override fun createSource(params: Any?): Single<Response<SelfExclusionPageData>> = api.getSelfExclusion()

    /**
     * Identity mapping: the page data is not reshaped.
     */
    override fun createTransformer(params: Any?) = Function<SelfExclusionPageData, SelfExclusionPageData> { it }
}
