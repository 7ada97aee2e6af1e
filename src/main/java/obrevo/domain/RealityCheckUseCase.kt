/*
 * Wraps the reality-check update in the SingleRequest base. createSource sends the chosen
 * frequency id, and createTransformer turns the server's StatusBaseModel reply into that same id,
 * so the result comes from the params and not from the reply.
 */
package obrevo.domain

import com.evdavio.apiclient.data.models.account.RealityCheckRequest
import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService
import com.evdavio.core.api.models.StatusBaseModel
import io.reactivex.Single
import io.reactivex.functions.Function
import request.SingleRequest
import retrofit2.Response

/** Sets the customer's reality-check frequency; the callback gets the frequency's id once the server took it. */
class RealityCheckUseCase(private val realityCheck: SaferGamblingPortalApiService.RealityCheck) :
    SingleRequest<StatusBaseModel, Int, RealityCheckUseCase.Params>() {

    class Params(val frequencyId: Int)

    override fun createSource(params: Params): Single<Response<StatusBaseModel>> =
        realityCheck.updateRealityCheck(RealityCheckRequest(params.frequencyId))

    /**
     * The reply's content is not read: for Params(3) the result is 3 whatever the StatusBaseModel
     * holds.
     */
    override fun createTransformer(params: Params) = Function<StatusBaseModel, Int> { params.frequencyId }
}
