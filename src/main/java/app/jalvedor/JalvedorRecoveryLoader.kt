/*
 * Runs a jalvedor recovery as a single request. createSource builds the request model from
 * RecoveryParams and calls the recover service, and createTransformer handles the response with a
 * ResultAdapter of id 1.
 */
package app.jalvedor

import app.data2.ResultAdapter
import com.evdavio.apiclient.data.models.jalvedor.recovery.JalvedorRecoveryRequestModel
import com.evdavio.apiclient.data.services.jalvedor.JalvedorApiServices
import request.SingleRequest

class JalvedorRecoveryLoader(
    private val service: JalvedorApiServices
) : SingleRequest<JalvedorRecoveryLoader.RecoveryParams, ResponseHeaderModel>() {

    /**
     * languageCode is always "UK" whatever the params hold. jalvedorId may be null.
     */
    override fun createSource(params: RecoveryParams) = run {
        val recoveryRequestModel = JalvedorRecoveryRequestModel(
            jalvedorToRecoverId = params.jalvedorId,
            languageCode = "UK",
            singleBets = params.singleBets
        )
        service.recover(recoveryRequestModel)
    }

    override fun createTransformer(params: RecoveryParams) =
        ResultAdapter(1)

    /**
     * Plain class rather than a data class, so two params objects compare by identity, not by
     * content.
     */
    class RecoveryParams(val jalvedorId: String?, val singleBets: List<Long>)
}
